// Stand-in for Compose's platform text input: the view an input connection is opened on.
package unnamed;

import android.view.View;

public final class InputTarget {
    public final View view;

    public InputTarget(View view) {
        this.view = view;
    }
}
