package unnamed;

import android.app.Application;
import android.content.Intent;

import com.brilevik.hermesdroid.notification.ChatNotificationService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambdas launched with a receiver; variant selects the body.
public final class LaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object receiver;
    /** 17 is the application's last start step; 20 the API keys' refresh. */
    public final int variant;
    private int label;

    public LaunchAction(Object receiver, Continuation continuation, int variant) {
        super(2, continuation);
        this.receiver = receiver;
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchAction(receiver, completion, variant);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (variant == 20 && label == 0) {
            label = 1;
            Object loaded = ((FilterProvider) receiver).refresh(this);
            if (loaded == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        if (variant == 17) {
            // The keep-connected setting outlives the process: its service comes back with the app.
            Application app = (Application) receiver;
            if (SettingsRepository.Companion.open(app).current().keepConnected) {
                app.startForegroundService(new Intent(app, ChatNotificationService.class));
            }
        }
        return Unit.INSTANCE;
    }
}
