// Stand-in for Compose's runtime error report: logged, and the caller carries on.
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static void reportError(String message) {
        Log.e("ComposeRuntime", message);
    }
}
