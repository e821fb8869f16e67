package unnamed;

import java.util.List;

/** A titled section of a filtered list and its items. */
public final class FilterGroup {
    public final String title;
    public final List items;

    public FilterGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
