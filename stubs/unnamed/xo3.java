// Stand-in for androidx.lifecycle's viewModelScope under an obfuscated name; ViewModelScopes holds it.
// Also kotlinx.coroutines' resumeCancellableWith (t) and kotlin's roundToInt (u).
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class xo3 extends ViewModelScopes {
    public static vs0 n(ViewModel viewModel) {
        return new vs0(scopeOf(viewModel).getCoroutineContext());
    }

    /** kotlinx.coroutines' resumeCancellableWith: resumes through the continuation's dispatcher. */
    public static void t(kotlin.coroutines.Continuation continuation, Object result) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** kotlin's roundToInt. */
    public static int u(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
