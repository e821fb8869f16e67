// Under the name Delay: the program's own chip of a skills hub source.
package unnamed;

import com.brilevik.hermesdroid.data.model.SkillHubSource;

public final class Delay {
    /** The theme's text styles and colours, as the card bodies read them. */
    public static Typography typography(ComposeRuntime composer) {
        return (Typography) ((Composer) composer).consume(TypographyLocal.typography);
    }

    public static ColorScheme colorScheme(ComposeRuntime composer) {
        return (ColorScheme) ((Composer) composer).consume(ColorSchemeLocal.colorScheme);
    }

    /** A source's chip: its name, else its id. */
    public static void item(SkillHubSource source, ComposeRuntime composer, int changed) {
        String name = source.getName();
        TextComposables.text(name != null ? name : source.getId(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 262142);
    }

    /** Compose's Rect.toAndroidRectF. */
    public static android.graphics.RectF toRectF(Rect2 rect) {
        return new android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom);
    }
}
