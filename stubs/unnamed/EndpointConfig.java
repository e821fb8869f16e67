// Stand-in for Compose's Selection.AnchorInfo under the name EndpointConfig: one end of a text
// selection.
package unnamed;

public final class EndpointConfig {
    public final Protocol direction;
    public final int offset;
    public final long selectableId;

    public EndpointConfig(Protocol direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
