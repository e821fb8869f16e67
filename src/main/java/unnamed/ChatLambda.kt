/*
 * Wraps two suspending tasks as one three-argument suspend lambda, choosing the task by kind: kind
 * 0 collects a SessionFlow, and any other kind hands a message and prompt to
 * SessionStore.handleMessage. invoke never runs the work itself; it builds a fresh instance,
 * copies its arguments into first and second, and starts it through invokeSuspend. invokeSuspend
 * is a two-state machine keyed by label: at 0 it starts the inner call and moves to 1, and at 1 it
 * only rethrows a failed resume result. When the inner call suspends, the COROUTINE_SUSPENDED
 * marker is returned so the caller waits for a later resume.
 */
package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChatLambda : SuspendLambdaBase, ThreeArgFunction {
    var label: Int = 0
    var first: Any? = null
    /**
     * Fixed by the constructor, 0 for the flow variant and 1 for the store variant; both invoke
     * and invokeSuspend branch on it.
     */
    val kind: Int
    val owner: Any
    /**
     * Holds the SessionFlow for kind 0 but the prompt String for kind 1, so its meaning depends on
     * kind.
     */
    var second: Serializable? = null

    constructor(flow: SessionFlow, context: LambdaContext, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 0
        second = flow
        owner = context
    }

    constructor(store: SessionStore, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 1
        owner = store
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val sc = arg1 as SessionConfig
                // A new instance per call gives each invocation its own label and fields; for kind
                // 0 the second argument is ignored.
                val lambda = ChatLambda(second as SessionFlow, owner as LambdaContext, arg3 as Continuation<Any?>?)
                lambda.first = sc
                return lambda.invokeSuspend(kotlin.Result.success(Unit))
            }
            else -> {
                val message = arg1 as ChatMessage
                val prompt = arg2 as String
                val lambda = ChatLambda(owner as SessionStore, arg3 as Continuation<Any?>?)
                lambda.first = message
                lambda.second = prompt
                return lambda.invokeSuspend(kotlin.Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
        var result: Any? = Unit
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(o)
                    } else {
                        // Any label other than 0 or 1 means the machine was resumed without being
                        // started.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwIfFailure(o)
                    val sc = first as SessionConfig
                    val flow = second as SessionFlow
                    val context = owner as LambdaContext
                    val collector = ConfigCollector(2, context, sc)
                    // label moves to 1 before collecting, so a resume after suspension takes the
                    // label-1 branch instead of collecting again.
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) result = COROUTINE_SUSPENDED
                }
                return result
            }
            else -> {
                val message = first as ChatMessage?
                val prompt = second as String?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(o)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwIfFailure(o)
                    val store = owner as SessionStore
                    // The fields are cleared before the call so the suspended lambda no longer
                    // holds the message and prompt; the locals read above still carry them into
                    // handleMessage.
                    first = null
                    second = null
                    label = 1
                    if (store.handleMessage(message, prompt, this) === COROUTINE_SUSPENDED) result = COROUTINE_SUSPENDED
                }
                return result
            }
        }
    }
}
