package unnamed;

import java.util.List;

/** The skills hub's sources as the hub screen shows them. */
public final class HubSourcesUiState {
    public final List sources;
    /** The sources the hub features. */
    public final List featured;

    public HubSourcesUiState(List sources) {
        this(sources, List.of());
    }

    public HubSourcesUiState(List sources, List featured) {
        this.sources = sources;
        this.featured = featured;
    }
}
