/*
 * Handles lifecycle events passed to e. On create it launches SkillsFetchCoroutine in scope. On
 * start it releases the waiters held in subscription's object, then resumes viewModel if a stop
 * had set its flag. On stop it sets that flag, and on destroy it calls viewModel.A(). The flag t
 * is shared by the start and stop branches and is read and written only under the lock on
 * viewModel.c.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleEffectObserver implements ng3 {
    public final m81 scope;
    public final sj subscription;
    public final o55 viewModel;
    public final j75 pendingState;

    public LifecycleEffectObserver(m81 scope, sj subscription, o55 viewModel, j75 pendingState) {
        this.scope = scope;
        this.subscription = subscription;
        this.viewModel = viewModel;
        this.pendingState = pendingState;
    }

    @Override
    public final void e(pg3 owner, hg3 event) {
        wb0 resume = null;
        switch (event) {
            case ON_CREATE:
                // Launched with fa1.UNDISPATCHED; the block receives pendingState, viewModel, the
                // lifecycle owner and this observer.
                b57.w(this.scope, null, fa1.UNDISPATCHED, new SkillsFetchCoroutine(pendingState, this.viewModel, owner, this, null, 23), 1);
                return;
            case ON_START:
                {
                    sj subscription = this.subscription;
                    // With a null subscription, only the viewModel part of ON_START runs.
                    if (subscription != null) {
                        ct latch = (ct) subscription.o;
                        synchronized (latch.n) {
                            boolean open;
                            synchronized (latch.n) {
                                open = latch.m;
                            }
                            // Once m is true this block is skipped, and nothing in this class sets
                            // m back to false. The nested lock on the same n is reentrant, so
                            // taking it twice does not block.
                            if (!open) {
                                // Swap the waiter lists, mark open and resume every waiter.
                                ArrayList waiters = (ArrayList) latch.o;
                                latch.o = (ArrayList) latch.p;
                                latch.p = waiters;
                                latch.m = true;
                                int size = waiters.size();
                                for (int i = 0; i < size; i++) {
                                    ((n81) waiters.get(i)).g(dt6.a);
                                }
                                // The list just resumed now sits in p and is left empty after the
                                // loop.
                                waiters.clear();
                            }
                        }
                    }
                    o55 o55Var = this.viewModel;
                    // The flag is tested and cleared under the lock. The value from C() is resumed
                    // only after the lock is released.
                    synchronized (o55Var.c) {
                        if (o55Var.t) {
                            o55Var.t = false;
                            resume = o55Var.C();
                        }
                    }
                    if (resume != null) {
                        ((xb0) resume).g(dt6.a);
                    }
                    break;
                }
            case ON_STOP:
                {
                    o55 o55Var2 = this.viewModel;
                    synchronized (o55Var2.c) {
                        // Sets the flag that the next ON_START tests and clears.
                        o55Var2.t = true;
                    }
                    return;
                }
            case ON_DESTROY:
                this.viewModel.A();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                // Any event value outside the listed cases reaches Logger.fail().
                Logger.fail();
                return;
        }
    }
}
