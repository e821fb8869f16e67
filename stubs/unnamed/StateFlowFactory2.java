// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory.
package unnamed;

public final class StateFlowFactory2 {
    private StateFlowFactory2() {
    }

    public static StateCell create(Object value) {
        return new StateCell(value);
    }
}
