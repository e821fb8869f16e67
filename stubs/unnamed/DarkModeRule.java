// Stand-in for androidx.activity's SystemBarStyle dark-mode detection; mode 2 follows the
// configuration's night mode.
package unnamed;

import android.content.res.Resources;

public final class DarkModeRule {
    public final int mode;

    public DarkModeRule(int mode) {
        this.mode = mode;
    }

    public boolean isDark(Resources resources) {
        return mode == 2 && (resources.getConfiguration().uiMode & 0x30) == 0x20;
    }
}
