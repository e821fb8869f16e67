// Stand-in for kotlinx.coroutines' Job under a renamed name.
package unnamed

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface CoroutineJob : Job
