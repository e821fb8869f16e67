package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brilevik.hermesdroid.MainActivity;

import kotlin.Unit;

/** The actions of MainActivity's gate screens, by kind. */
public final class ActivityAction implements Action {
    private final MainActivity activity;
    private final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 5:
                // Opens the app's system settings page, where the LAN permission can be granted.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            case 8:
                // Back from the settings page with the permission granted: check again.
                if (activity.getConnectionState() == ConnectionStatus.LanPermissionDenied
                        && activity.checkSelfPermission(ConnectionEffect.LAN_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                    activity.setConnectionState(ConnectionStatus.Checking);
                }
                break;
            case 6:
            case 9:
                activity.setConnectionState(ConnectionStatus.Checking);
                break;
            case 10:
                // Goes on to the main content, where the server can be set up.
                activity.setConnectionState(ConnectionStatus.CONNECTED);
                break;
            case 11:
                activity.setConnectionState(ConnectionStatus.LanPermissionRequested);
                break;
            default:
                throw new IllegalArgumentException("Unknown action " + kind);
        }
        return Unit.INSTANCE;
    }
}
