// Stand-in for Compose's RowScope.weight modifier (LayoutWeightElement) under an obfuscated name.
package unnamed;

public final class cd3 extends UiModifier {
    public cd3(float weight, boolean fill) {
        super(dz3.m, "weight");
    }
}
