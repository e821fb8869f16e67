package unnamed;

import java.util.List;

/** The skills hub's sources as the hub screen shows them. */
public final class HubSourcesUiState {
    public final List sources;

    public HubSourcesUiState(List sources) {
        this.sources = sources;
    }
}
