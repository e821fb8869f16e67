// Stand-in for kotlinx.coroutines' asStateFlow under a renamed name: the flow itself, typed read-only.
package unnamed;

public final class FlowAdapters {
    private FlowAdapters() {
    }

    public static StateFlowAdapter asReadOnly(MutableStateStore flow) {
        return flow;
    }
}
