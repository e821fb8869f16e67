// Stand-in for androidx.navigation3's NavKey under the name Route.
package unnamed;

import androidx.navigation3.runtime.NavKey;

public interface Route extends NavKey {
}
