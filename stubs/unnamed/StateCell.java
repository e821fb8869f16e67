// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under a renamed name; ObservableState holds it, and it is MutableStateStore.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCell extends p36 implements MutableStateStore {
    /** The cell itself, as a MutableStateFlow. */
    public final MutableStateFlow flow;

    public StateCell(Object initial) {
        super(initial);
        this.flow = this;
    }
}
