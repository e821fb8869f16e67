// Stand-in for Compose's MutableState: a value whose reads a composition notes and whose writes
// re-run the compositions that read it. The value also streams as a StateFlow.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class StateHolder implements m36 {
    public final MutableStateFlow<Object> flow;

    /** The same flow, under the name a view model's state holder gives it. */
    public final MutableStateFlow stateFlow;

    /** A state that starts empty (null). */
    public StateHolder() {
        this(null);
    }

    public StateHolder(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
        this.stateFlow = flow;
    }

    public Object getValue() {
        ComposeHostView.noteRead(this);
        return flow.getValue();
    }

    public void setValue(Object value) {
        Object previous = flow.getValue();
        flow.setValue(value);
        if (!java.util.Objects.equals(previous, value)) {
            ComposeHostView.stateWritten(this);
        }
    }
}
