// Stand-in for androidx.navigation3's NavKey under the name ScreenRoute.
package unnamed;

import androidx.navigation3.runtime.NavKey;

public interface ScreenRoute extends NavKey {
}
