// Stand-in for ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY under the name ApplicationKey.
package unnamed;

import android.app.Application;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ApplicationKey {
    public static final CreationExtras.Key<Application> KEY = new CreationExtras.Key<Application>() {
    };

    /** KEY under the name CaseMapper reads it by. */
    public static final CreationExtras.Key<Application> APPLICATION = KEY;

    private ApplicationKey() {
    }
}
