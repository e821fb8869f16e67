// Stand-in for kotlinx.coroutines' launch with its default arguments under a renamed name; ScopeLaunch holds it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders extends ScopeLaunch {
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** launch as Kotlin callers name it, with a suspend lambda (a Function2 at run time) as the block. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return launch(scope, context, start, (Function2) block, defaults);
    }

    /** The vault password field's composable label (a ComposableSingletons lambda under this name). */
    public static final xb2 passwordFieldLabel = Objects2.label("Password");

    /** Under the same name, Compose's scroll modifier. */
    public static UiModifier verticalScroll(UiModifier modifier, Object state, boolean enabled, boolean reverse) {
        return new UiModifier(modifier, "scroll");
    }

    /** Under the same name, Compose's horizontal scroll modifier. */
    public static UiModifier horizontalScroll(UiModifier modifier, Object state, boolean enabled, boolean reverse) {
        return new UiModifier(modifier, "horizontalScroll");
    }

    /** Under the same name, Compose's rememberScrollState: one scroll position, kept by the composition. */
    public static Object rememberScrollState(ComposeRuntime composer) {
        Object state = composer.rememberedValue();
        if (state == ComposeSentinels.EMPTY) {
            state = new StateHolder(0);
            composer.updateRememberedValue(state);
        }
        return state;
    }
}
