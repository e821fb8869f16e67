// Stand-in for a base class that also carries library helpers; here coil's wide-gamut check of a colour space.
package unnamed;

import android.graphics.ColorSpace;

public abstract class BaseModel {
    /** The share sheet's launcher (ChooserLauncher). */
    public static final Sharer sharer = new Sharer();

    /** Compose's LaunchedEffect(key): the effect runs with its coroutine scope while the key stays. */
    public static void launchEffect(Object key, Action effect, ComposeRuntime composer) {
        Effects.effectWithKey(new SuspendBlock() {
            @Override
            public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                effect.invoke(scope);
                return kotlin.Unit.INSTANCE;
            }
        }, composer, key);
    }

    public static boolean isFullColor(ColorSpace colorSpace) {
        return colorSpace != null && colorSpace.isWideGamut();
    }
}
