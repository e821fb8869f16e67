// Stand-in for kotlinx.coroutines' StateFlow under a renamed name; MutableStateStore is one.
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface StateFlowAdapter extends StateFlow {
}
