// Stand-in for Compose's Selection under the name SessionConfig: a text selection's two ends.
package unnamed;

public final class SessionConfig {
    public final EndpointConfig start;
    public final EndpointConfig end;
    public final boolean handlesCrossed;

    public SessionConfig(EndpointConfig start, EndpointConfig end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
