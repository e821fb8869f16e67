// Stand-in for androidx.activity's SystemBarStyle: scrim colours for light and dark mode.
package unnamed;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeRule darkMode;

    public BarStyle(int lightScrim, int darkScrim, DarkModeRule darkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkMode = darkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
