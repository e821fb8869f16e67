// Stand-in for kotlinx.coroutines' MutableStateFlow.asStateFlow.
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateViews {
    private StateViews() {
    }

    public static StateFlow readOnly(StateCell cell) {
        return FlowKt.asStateFlow(cell.flow);
    }
}
