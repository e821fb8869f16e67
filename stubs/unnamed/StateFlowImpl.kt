// Stand-in for kotlinx.coroutines' MutableStateFlow implementation under its class name; ObservableState holds it.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowImpl<T>(flow: MutableStateFlow<T>) : ObservableState<T>(flow)
