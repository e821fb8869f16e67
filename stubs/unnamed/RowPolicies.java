// Stand-in for Compose's rowMeasurePolicy under the name RowPolicies.
package unnamed;

public final class RowPolicies {
    public static RowPolicy rowMeasurePolicy(Object arrangement, VerticalAlign alignment, ComposeRuntime composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }

    public static RowPolicy rowPolicy(Object arrangement, VerticalAlign alignment, ComposeRuntime composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
