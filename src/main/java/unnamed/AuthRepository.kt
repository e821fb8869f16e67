package unnamed

import kotlin.coroutines.Continuation

/** The function that SuspendingInvocation re-enters; its body is in no file: it completes at once. */
object AuthRepository {
    @JvmStatic
    fun awaitResult(owner: Job2?, continuation: Continuation<*>): Any? = Unit
}
