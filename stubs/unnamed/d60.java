// Stand-in for Compose's Box measure policy under an obfuscated name (BoxLayouts.measurePolicy).
package unnamed;

public final class d60 {
    /** Box with only a modifier: an empty node. */
    public static void a(gz3 modifier, sc2 composer, int changed) {
        yo3.p(composer, modifier);
    }

    public static zq3 d(Object alignment, boolean propagateMinConstraints) {
        return new zq3(alignment);
    }
}
