package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The card bodies' fixed composable contents: the copy icon and the Telegram setup button's word. */
public final class ComposableSingletons {
    public static final Function2<Object, Object, Object> copyIcon = (composer, changed) -> {
        AppRoot.Text("Copy", (ComposeRuntime) composer);
        return Unit.INSTANCE;
    };

    public static final Function3<Object, Object, Object, Object> setupButtonLabel = (scope, composer, changed) -> {
        AppRoot.Text("Set up Telegram", (ComposeRuntime) composer);
        return Unit.INSTANCE;
    };

    private ComposableSingletons() {
    }
}
