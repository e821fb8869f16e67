// Stand-in for Compose's RowScope with its weight modifier under the name WeightedRowScope.
package unnamed;

public interface WeightedRowScope {
    default UiModifier weight(UiModifier modifier, float weight, boolean fill) {
        return new UiModifier(modifier, "weight");
    }
}
