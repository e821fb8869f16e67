// Stand-in for kotlinx.coroutines' MutableStateFlow under a renamed name; StateCell is one.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface MutableStateStore extends MutableStateFlow, StateFlowAdapter {
}
