// Stand-in for Compose's row MeasurePolicy: children side by side.
package unnamed;

public class RowPolicy {
    public final Object arrangement;
    public final VerticalAlign alignment;

    public RowPolicy(Object arrangement, VerticalAlign alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
