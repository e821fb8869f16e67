// Stand-in for androidx.activity's enableEdgeToEdge step that applies both bar styles.
package unnamed;

import android.app.Activity;
import android.view.View;

public final class BarStyleUpdater implements Runnable {
    final EdgeToEdgeImpl impl;
    final BarStyle statusBarStyle;
    final BarStyle navigationBarStyle;
    final Activity activity;
    final View decorView;

    public BarStyleUpdater(EdgeToEdgeImpl impl, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity,
            View decorView, int kind) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), decorView,
                statusBarStyle.darkMode.isDark(decorView.getResources()),
                navigationBarStyle.darkMode.isDark(decorView.getResources()));
    }
}
