// Stand-in for the compose view and its out-of-frame executor, both under the name
// DispatchingExecutor gives them: a block posted here runs on the main looper after the current
// frame's work (the stand-in draws no frames). transformToScreen is the view's local-to-screen
// transform: the stand-in's view lies at the screen's origin, unscaled, so it leaves the matrix as it is.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;

public class TextNodeTracking {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TextNodeTracking getOutOfFrameExecutor() {
        return this;
    }

    public void post(Function0 block) {
        handler.post(block::invoke);
    }

    public void transformToScreen(float[] matrix) {
    }
}
