// Stand-in for Compose's Box measure policy under an obfuscated name (BoxLayouts.measurePolicy).
package unnamed;

public final class d60 {
    public static zq3 d(Object alignment, boolean propagateMinConstraints) {
        return new zq3(alignment);
    }
}
