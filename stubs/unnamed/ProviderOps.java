// Stand-in for androidx.core's ContextCompat.checkSelfPermission.
package unnamed;

import android.content.Context;
import android.os.Process;

public final class ProviderOps {
    private ProviderOps() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** stringResource(id). */
    public static String getString(int id, ComposeRuntime composer) {
        return StringResources.get(id, composer);
    }

    /** stringResource(id, args). */
    public static String getStringWithArgs(int id, Object[] args, ComposeRuntime composer) {
        return composer.host.getContext().getString(id, args);
    }
}
