// Stand-in for androidx.lifecycle's viewModelScope under an obfuscated name; ViewModelScopes holds it.
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class xo3 extends ViewModelScopes {
    public static CoroutineScope n(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
