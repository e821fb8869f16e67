// Stand-in for kotlinx.coroutines' read-only StateFlow (asStateFlow's view) under an obfuscated name.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class y35(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
