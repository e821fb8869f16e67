// Stand-in for Compose's Arrangement (c and b Start, d Top, h SpaceBetween) and Modifier.clickable (p)
// under an obfuscated name. A clickable modifier is recorded on the node; the screen text reaches
// a card's buttons, not the card.
package unnamed;

public final class jf1 {
    public static final Object c = "start";
    /** Arrangement.Start as a row's arrangement. */
    public static final fq b = new fq();
    public static final Object d = "top";
    public static final zh h = new zh();

    public static UiModifier p(gz3 modifier, boolean enabled, Object label, Object role, hb2 onClick, int defaults) {
        return new UiModifier((UiModifier) modifier, "clickable");
    }

    /** Compose's BlendMode (its ordinal here) as the platform's BlendMode. */
    public static android.graphics.BlendMode Q(int blendMode) {
        return android.graphics.BlendMode.values()[blendMode];
    }
}
