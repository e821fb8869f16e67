// Stand-in for androidx.activity's EdgeToEdge implementation: bar colours, and content drawn
// behind the bars.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeImpl {
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark,
            boolean navigationBarDark) {
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
    }

    public void applyWindow(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
