// Stand-in for androidx.navigation3's NavKey under the name AppDestination.
package unnamed;

import androidx.navigation3.runtime.NavKey;

public interface AppDestination extends NavKey {
}
