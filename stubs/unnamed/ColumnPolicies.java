// Stand-in for Compose's columnMeasurePolicy under the name ColumnPolicies: hands on to ColumnLayout.
package unnamed;

public final class ColumnPolicies {
    public static ColumnPolicy columnMeasurePolicy(Object arrangement, HorizontalAlignment alignment, ComposeRuntime composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ComposerField columnPolicy(Object arrangement, HorizontalAlignment alignment, ComposeRuntime composer, int changed) {
        return new ComposerField(arrangement, alignment);
    }
}
