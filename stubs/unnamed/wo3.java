// Stand-in for lifecycle-viewmodel-compose's viewModel(...) under an obfuscated name.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class wo3 {
    public static ViewModel I(KClass type, zy6 owner, ViewModelProvider.Factory factory, CreationExtras extras, sc2 composer) {
        return HermesEmptyState.viewModel2(type, owner, factory, extras, composer);
    }
}
