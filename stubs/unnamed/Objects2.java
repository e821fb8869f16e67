// Stand-in for kotlin.jvm.internal.Intrinsics.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class Objects2 {
    Objects2() {
    }

    /** kotlin's COROUTINE_SUSPENDED. */
    public static final Object SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A float default that DefaultFloats copies; none is known here (guess: 0). */
    public static final float defaultFloat = 0f;

    /** The composable labels of the session dialogs' buttons and the prune field (ComposableSingletons under this name). */
    public static final xb2 confirmButtonContent = label("Save");
    public static final xb2 closeButtonContent = label("Cancel");
    public static final xb2 envVarConfirmContent = label("Clear");
    public static final xb2 pruneFieldLabel = label("Days");
    public static final xb2 pruneFieldPlaceholder = label("30");

    /** The account connectors list's fixed rows (ChatScreenBlock 0) and the plugin providers' orphan header (17). */
    public static final ComposableContent CONNECTORS_DIVIDER = ListScope.row("Accounts");
    public static final ComposableContent EMPTY_GATEWAYS = ListScope.row("No linked accounts");
    public static final ComposableContent ORPHAN_HEADER = ListScope.row("Orphaned providers");

    static xb2 label(String text) {
        return (composer, changed) -> {
            AppRoot.Text(text, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        };
    }
}
