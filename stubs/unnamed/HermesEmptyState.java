// Stand-in for lifecycle-viewmodel-compose's viewModel(...) under a renamed name: the owner's view
// model of that class, made by the factory the first time (the real ViewModelProvider does the work).
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class HermesEmptyState {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel viewModel2(KClass type, StoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras,
            ComposeRuntime composer) {
        return ViewModelProvider.Companion.create(owner.viewModelStore, factory, extras).get(type);
    }

    /** viewModel(key = ...): the owner's view model under that key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel viewModel2(String key, KClass type, StoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras,
            ComposeRuntime composer) {
        return ViewModelProvider.Companion.create(owner.viewModelStore, factory, extras).get(key, type);
    }
}
