// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under the name CoroutineScopeHolder.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class CoroutineScopeHolder extends CreationExtras {
}
