package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/** Tells an animated image's start and end to the two actions that it was given (CoroutineTask variant 1). */
public final class AnimationCallback extends Animatable2.AnimationCallback {
    private final ValueSupplier2 onStart;
    private final ValueSupplier2 onEnd;

    public AnimationCallback(ValueSupplier2 onStart, ValueSupplier2 onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        onStart.execute();
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        onEnd.execute();
    }
}
