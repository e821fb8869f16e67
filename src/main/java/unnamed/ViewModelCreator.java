package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/** What a view model factory's initializer entry runs (kind 3: the remembered initializer, given the creation extras). */
public final class ViewModelCreator {
    public final int kind;

    public ViewModelCreator(int kind) {
        this.kind = kind;
    }

    public ViewModel create(Action initializer, CreationExtras extras) {
        return (ViewModel) initializer.invoke(extras);
    }
}
