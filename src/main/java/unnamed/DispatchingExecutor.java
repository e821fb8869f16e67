/*
 * Executor that routes by kind: 0 wraps the runnable's run as a SuspendAction2 and posts it to the
 * TextNodeTracking target's out-of-frame executor, dropping it when there is none; any other kind
 * hands the runnable straight to the TaskExecutor target.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextNodeTracking host = (TextNodeTracking) obj;
                TextNodeTracking outOfFrameExecutor = host.getOutOfFrameExecutor();
                if (outOfFrameExecutor != null) {
                    outOfFrameExecutor.post(new SuspendAction2(0, runnable, Runnable.class, "run", "run()V", 0, 0, 10));
                    break;
                }
                break;
            default:
                ((TaskExecutor) obj).execute(runnable);
                break;
        }
    }
}
