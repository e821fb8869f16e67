// Stand-in for Compose's column MeasurePolicy: children one under another.
package unnamed;

public class ColumnPolicy extends ColumnMeasurePolicy {
    public final Object arrangement;
    public final HorizontalAlignment alignment;

    public ColumnPolicy(Object arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
