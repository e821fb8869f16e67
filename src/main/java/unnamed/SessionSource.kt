package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** The WebSocket's state as the screens watch it: they reload what they show when it connects. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SessionSource(state: StateFlow<ConnectionState>) : StateFlow<ConnectionState> by state
