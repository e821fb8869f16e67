/*
 * Guards a one-time outcome in _decision, where 0 means undecided. While undecided, resuming
 * claims state 2 by compare-and-set and retries if the state changed first. State 1 passes the
 * result on, and any other state reports "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceResumable extends xf5 {
    /**
     * The updater finds its field by the name "_decision$volatile", so renaming that field makes
     * class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceResumable.class,
            "_decision$volatile");
    private volatile int _decision$volatile;

    public OnceResumable(n81 completion, t91 context) {
        super(completion, context);
    }

    @Override
    public final void w(Object obj) {
        z(obj);
    }

    // Moves an undecided state to 2; in state 1 the result is dispatched to the intercepted continuation
    @Override
    public final void z(Object obj) {
        do {
            int i = this._decision$volatile;
            if (i != 0) {
                if (i == 1) {
                    xo3.t(xd0.L(this.p), nb0.G(obj));
                    return;
                }
                jt1.h("Already resumed");
                return;
            }
        } while (!decisionUpdater.compareAndSet(this, 0, 2));
    }
}
