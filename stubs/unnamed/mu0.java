// Stand-in for Compose's columnMeasurePolicy under an obfuscated name.
package unnamed;

public final class mu0 {
    public static nu0 a(Object arrangement, HorizontalAlignment alignment, sc2 composer, int changed) {
        return new nu0(arrangement, alignment);
    }
}
