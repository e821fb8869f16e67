// Stand-in for kotlinx.coroutines' MutableStateFlow implementation (StateFlowImpl) under a renamed name: a real MutableStateFlow inside.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class ObservableState(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** A null expected value sets unconditionally; otherwise only while the value is expected. */
    fun updateState(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        return compareAndSet(expected, value)
    }
}
