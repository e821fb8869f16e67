// Stand-in for androidx.activity's hidden view that applies the bar styles again when the
// configuration changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class BarStyleView extends View {
    private final Runnable styleAction;

    public BarStyleView(Runnable styleAction, Context context) {
        super(context);
        this.styleAction = styleAction;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        styleAction.run();
    }
}
