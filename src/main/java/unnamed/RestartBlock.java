package unnamed;

import com.brilevik.hermesdroid.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs MainActivity.ConnectionGate again with the arguments it had. */
public final class RestartBlock implements Function2<Object, Object, Unit> {
    private final MainActivity activity;
    private final String endpoint;
    private final boolean secure;
    private final String profile;
    private final int changedFlags;

    public RestartBlock(MainActivity activity, String endpoint, boolean secure, String profile, int changedFlags, int kind) {
        this.activity = activity;
        this.endpoint = endpoint;
        this.secure = secure;
        this.profile = profile;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        activity.ConnectionGate(endpoint, secure, profile, (ComposeRuntime) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
