// Stand-in for Compose's AbstractComposeView under a renamed name: a view that hosts a composition;
// view is the view itself, as the insets code reads it.
package unnamed;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    public final View view = this;

    public HostView(Context context) {
        super(context);
    }
}
