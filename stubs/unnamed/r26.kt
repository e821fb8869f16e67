// Stand-in for kotlinx.coroutines' launched coroutine (StandaloneCoroutine) under an obfuscated name; yx2 holds it.
package unnamed

import kotlinx.coroutines.Job

open class r26(job: Job) : yx2(job)
