/*
 * Adapts a three-argument composable call into a theme render: the second argument is cast to the
 * composer, and the captured theme, typography and transparency flag go to the theme interpreter.
 */
package unnamed;

public final class ThemeContentAdapter implements ThreeArgFunction {
    public final ThemeSpec $theme;
    public final boolean $transparent;
    public final TypographySpec $typography;

    public ThemeContentAdapter(ThemeSpec theme, TypographySpec typography, boolean transparent) {
        this.$theme = theme;
        this.$typography = typography;
        this.$transparent = transparent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThemeScope scope = (ThemeScope) obj;
        UiComposer composer = (UiComposer) obj2;
        ((Number) obj3).intValue();
        // The third argument is only unboxed; the render receives a fixed flag value rather than
        // it.
        ThemeInterpreter.INSTANCE.renderThemeContent(this.$theme, null, this.$typography, this.$transparent, 0L, composer, 196608);
        return UnitValue.INSTANCE;
    }
}
