// Stand-in for Compose's LayoutWeightElement under the name WeightModifier: a share of a row's or column's room.
package unnamed;

public class WeightModifier extends UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        super(null, "weight");
        this.weight = weight;
        this.fill = fill;
    }
}
