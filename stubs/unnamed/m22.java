// Stand-in for a path-building helper under an obfuscated name: a new path from a point, and a line;
// also Kotlin's string concatenation (m).
package unnamed;

public final class m22 {
    public static dj2 d(float x1, float y1, float x2, float y2) {
        dj2 path = gy0.e(x1, y1);
        path.s(x2, y2);
        return path;
    }

    public static String m(String prefix, Object value) {
        return prefix + value;
    }

    /** stringResource inside a group of its own. */
    public static String l(sc2 composer, int key, int id, sc2 composer2, boolean node) {
        composer.e0(key);
        String text = StringResources.get(id, composer2);
        composer.q(node);
        return text;
    }

    /** A Spacer of the given height, then the full-width modifier for what follows. */
    public static UiModifier f(gz3 spacerModifier, float height, sc2 composer, gz3 modifier, float fraction) {
        yo3.p(composer, qv5.h(spacerModifier, height));
        return qv5.f(modifier, fraction);
    }

    /** Sets the composite key hash on the node (as gy0.t). */
    public static void r(int hash, sc2 composer, int same, xy0 setter) {
        gy0.t(hash, composer, setter, composer);
    }
}
