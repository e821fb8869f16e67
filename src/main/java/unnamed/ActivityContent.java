package unnamed;

import com.brilevik.hermesdroid.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's content: the connection gate for the server, secure flag and profile of the
 * settings. The settings are read in composition, so a change to them runs the gate again.
 */
public final class ActivityContent implements Function2<Object, Object, Unit> {
    private final MainActivity activity;

    public ActivityContent(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        AppSettings settings = AppGraph.settings().snapshot();
        activity.ConnectionGate(settings.endpoint, settings.secure, settings.profile, (ComposeRuntime) composer, 0);
        return Unit.INSTANCE;
    }
}
