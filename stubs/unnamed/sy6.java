// Stand-in for androidx.lifecycle's ViewModel under an obfuscated name.
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class sy6 extends ViewModel {
}
