package unnamed;

import com.brilevik.hermesdroid.MainActivity;

import kotlin.Unit;

/** Takes the answer to the LAN permission request: check the server again, or show the refusal. */
public final class ActivityCallback implements Callback {
    private final MainActivity activity;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object granted) {
        activity.setConnectionState((Boolean) granted ? ConnectionStatus.Checking : ConnectionStatus.LanPermissionDenied);
        return Unit.INSTANCE;
    }
}
