// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(Object arrangement, HorizontalAlignment alignment, ComposeRuntime composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
