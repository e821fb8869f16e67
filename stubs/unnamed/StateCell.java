// Stand-in for kotlinx.coroutines' MutableStateFlow implementation: a real MutableStateFlow (p36).
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCell extends p36 {
    /** The cell itself, as the MutableStateFlow its readers collect. */
    public final MutableStateFlow flow;

    public StateCell(Object initial) {
        super(initial);
        this.flow = this;
    }

    /** Sets value when expected is null, else only if the current value is expected. */
    public boolean update(Object expected, Object value) {
        return updateState(expected, value);
    }
}
