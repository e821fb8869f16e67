package unnamed;

import java.util.List;

/** A chat session's timeline as loaded: its entries. */
public final class TimelineState {
    public final List entries;

    public TimelineState(List entries) {
        this.entries = entries;
    }
}
