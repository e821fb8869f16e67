// Stand-in for coil-gif's animatable2CompatCallbackOf: start and end callbacks of an animated drawable.
package unnamed;

public final class AnimationCallbacks {
    public final ValueSupplier2 onStart;
    public final ValueSupplier2 onEnd;

    public AnimationCallbacks(ValueSupplier2 onStart, ValueSupplier2 onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    public void onAnimationStart() {
        if (onStart != null) {
            onStart.execute();
        }
    }

    public void onAnimationEnd() {
        if (onEnd != null) {
            onEnd.execute();
        }
    }
}
