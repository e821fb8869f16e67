// Stand-in for androidx.lifecycle's viewModelScope under a renamed name; ViewModelScopes holds it.
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopes extends ViewModelScopes {
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    public static CoroutineScope n(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
