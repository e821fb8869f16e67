// Stand-in for the coroutine name that Room gives its invalidation refresh.
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.CoroutineContext

class RefreshContext : CoroutineContext by CoroutineName("Room Invalidation Tracker Refresh")
