/*
 * Runnable whose run clears the pending flag and reads AspectRatioFrameLayout.p without using the
 * value.
 */
package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class AspectRatioResetTask implements Runnable {

    public boolean pending;
    public final AspectRatioFrameLayout frameLayout;

    public AspectRatioResetTask(AspectRatioFrameLayout framelayout) {
        this.frameLayout = (framelayout);
    }

    @Override
    public void run() {
        pending = (false);
        int ignored = AspectRatioFrameLayout.p;
    }
}
