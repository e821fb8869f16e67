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

    /**
     * The chat's dialog buttons' contents (ScreenActions 0, 1, 4 to 7), each its label: the update
     * prompt's Update and Close, the connection's Reconnect and Dismiss, the undo prompt's Undo and Keep.
     */
    public static final kotlin.jvm.functions.Function3 confirmContent = label("Update");
    public static final kotlin.jvm.functions.Function3 closeUpdateContent = label("Close");
    public static final kotlin.jvm.functions.Function3 primaryActionContent = label("Reconnect");
    public static final kotlin.jvm.functions.Function3 secondaryActionContent = label("Dismiss");
    public static final kotlin.jvm.functions.Function3 confirmUndoContent = label("Undo");
    public static final kotlin.jvm.functions.Function3 dismissUndoContent = label("Keep");

    private static kotlin.jvm.functions.Function3 label(String text) {
        return (scope, composer, flags) -> {
            AppRoot.Text(text, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        };
    }

    public static boolean isFullColor(ColorSpace colorSpace) {
        return colorSpace != null && colorSpace.isWideGamut();
    }

    /** Compose's LaunchedEffect keyed on the owner: the block runs while the owner stays the same. */
    public static void bind(xb2 effect, sc2 composer, LayoutOwner owner) {
        Effects.effectWithKey((scope, continuation) -> effect.invoke(scope, continuation), composer, owner);
    }
}
