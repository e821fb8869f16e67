// Stand-in for androidx.lifecycle's viewModelScope under a renamed name; ViewModelScopes holds it.
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory extends ViewModelScopes {
    public static CoroutineScope scopeFor(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    /** Under the same name, an activity result contract's parseResult: a saved result as it was kept. */
    public Object resolve(Object value, int requestCode) {
        return value;
    }

    private static final VectorIcon UP = VectorIcon.named("Filled.ArrowUpward");

    /** Under the same name, Material's Filled.ArrowUpward icon (its path isn't here). */
    public static VectorIcon upIcon() {
        return UP;
    }

    /** viewModelScope under the name ActionLambda2 calls it by. */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    /** Under the same name, Kotlin's roundToInt of a float. */
    public static int toInt(float value) {
        return Math.round(value);
    }
}
