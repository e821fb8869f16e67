// Stand-in for kotlinx.coroutines' launch with its default arguments under an obfuscated name; ScopeLaunch holds it.; K is withContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class b57 extends ScopeLaunch {
    public static r26 w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return new r26(launch(scope, context, start, block, defaults));
    }

    /** async with its default start: the block runs in the scope, its value awaited through the job (ok1.C, yx2.A). */
    public static AsyncJob f(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        return new AsyncJob(kotlinx.coroutines.BuildersKt.async(scope, context, CoroutineStart.DEFAULT, (Function2) block));
    }

    public static Object K(CoroutineContext context, Object block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** rememberScrollState. */
    public static pg5 F(sc2 composer) {
        Object remembered = composer.Q();
        if (remembered == vz0.a) {
            remembered = new pg5();
            composer.n0(remembered);
        }
        return (pg5) remembered;
    }

    /** horizontalScroll(state, enabled, reverseScrolling). */
    public static UiModifier H(gz3 modifier, pg5 state, boolean enabled, boolean reverseScrolling) {
        return new UiModifier((UiModifier) modifier, "horizontalScroll");
    }
}
