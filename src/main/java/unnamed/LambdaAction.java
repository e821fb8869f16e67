/*
 * Runs one of three no-argument actions on a single stored payload, with caseIndex choosing which.
 * The actions are clearing a boolean state, testing whether a visibility transition has fully
 * exited, and releasing a file's path from a shared cache set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class LambdaAction extends Lambda implements ValueSupplier2 {
    public final Object payload;
    public final int caseIndex;

    @Override // unnamed.ValueSupplier2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                VisibilityTransition stateHolder = (VisibilityTransition) this.payload;
                Object currentState = stateHolder.transitionState.getCurrentState();
                VisibilityPhase postExit = VisibilityPhase.PostExit;
                // True only when both the current transition state and the target state are
                // PostExit; if either one is still elsewhere, the result is false.
                return Boolean.valueOf(currentState == postExit && stateHolder.targetState.getValue() == postExit);
            }
            default:
                Object obj = FileCache.LOCK;
                File file = (File) this.payload;
                // The set is changed only while holding FileCache.LOCK, and the key is the
                // absolute path, so File objects with the same absolute path remove the same
                // entry.
                synchronized (obj) {
                    FileCache.ACTIVE_PATHS.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
        }
    }

    public LambdaAction(Object obj, int i) {
        super(0);
        this.caseIndex = i;
        this.payload = obj;
    }
}
