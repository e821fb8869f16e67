// Stand-in for a suspend lambda `suspend CoroutineScope.() -> Unit` under a renamed name.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface SuspendBlock : suspend (CoroutineScope) -> Unit
