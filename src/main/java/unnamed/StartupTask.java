package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// The startup suspend lambdas of the application and of MainActivity merged into one class;
// caseId selects the body.
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 1 is the application's task; 0 and 2 are MainActivity's. */
    public final int caseId;
    public final Object owner;
    /** When the application's onCreate began, in currentTimeMillis. */
    public final long startTime;

    /** MainActivity's startup steps, cases 0 and 2. */
    public StartupTask(Activity activity, Continuation continuation, int caseId) {
        this(caseId, activity, 0L, continuation);
    }

    /** The application's startup task, measured from startTime. */
    public StartupTask(Application app, long startTime, Continuation continuation) {
        this(1, app, startTime, continuation);
    }

    private StartupTask(int caseId, Object owner, long startTime, Continuation continuation) {
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupTask(caseId, owner, startTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartupTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (caseId) {
            case 1:
                Log.i("HermesControlApp", "Startup task running " + (System.currentTimeMillis() - startTime)
                        + " ms after onCreate began");
                return Unit.INSTANCE;
            default:
                // MainActivity's cases 0 and 2: no first-commit file shows their work yet.
                return Unit.INSTANCE;
        }
    }
}
