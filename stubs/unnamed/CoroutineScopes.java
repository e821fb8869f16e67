// Stand-in for androidx.lifecycle's viewModelScope under a renamed name; ViewModelScopes holds it.
// create and cancel are kotlinx's CoroutineScope(context) and scope.cancel(cause).
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopes extends ViewModelScopes {
    /** A scope over context, with a job of its own unless context has one. */
    public static ScopeHandle create(kotlin.coroutines.CoroutineContext context) {
        return new ScopeHandle(context.get(kotlinx.coroutines.Job.Key) != null ? context : context.plus(kotlinx.coroutines.JobKt.Job(null)));
    }

    public static void cancel(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    public static CoroutineScope n(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
