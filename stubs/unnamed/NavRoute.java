// Stand-in for androidx.navigation3's NavKey under the name NavRoute.
package unnamed;

import androidx.navigation3.runtime.NavKey;

public interface NavRoute extends NavKey {
}
