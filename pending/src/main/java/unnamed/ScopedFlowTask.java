/*
 * Wraps a state-flow holder and a coroutine scope as an Action whose behaviour is set by kind,
 * which the constructor's argument order decides. Invoking it launches a StateFlowJob in the
 * scope: kind 0 launches only when the flow's value for Closed is true and returns TRUE, and kind
 * 1 always launches and returns Unit.
 */
package unnamed;

public final /* synthetic */ class ScopedFlowTask implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ StateFlowHolder flow;
    public final /* synthetic */ CoroutineScope scope;

    /**
     * Holder-first argument order gives kind 0; the scope-first constructor below gives kind 1.
     */
    public /* synthetic */ ScopedFlowTask(StateFlowHolder stateFlowHolder, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.flow = stateFlowHolder;
        this.scope = coroutineScope;
    }

    public /* synthetic */ ScopedFlowTask(CoroutineScope coroutineScope, StateFlowHolder stateFlowHolder) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.flow = stateFlowHolder;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int kind = this.kind;
        StateFlowHolder stateFlowHolder = this.flow;
        CoroutineScope coroutineScope = this.scope;
        switch (kind) {
            case 0:
                if ((Boolean) stateFlowHolder.stateFlow.get(VisibilityState.Closed)) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new StateFlowJob(stateFlowHolder, null, 1), 3);
                }
                // TRUE is returned whether or not a job was launched.
                return Boolean.TRUE;
            default:
                CoroutineLauncher.launch(coroutineScope, null, null, new StateFlowJob(stateFlowHolder, null, 3), 3);
                return Unit.INSTANCE;
        }
    }
}
