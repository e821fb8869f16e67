// Stand-in for media3's AspectRatioFrameLayout (media3 isn't served here): a frame layout, with the
// one static member that AspectRatioResetTask reads.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static int p;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }
}
