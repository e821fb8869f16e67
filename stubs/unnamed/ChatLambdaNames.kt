// Stand-ins for the library names that ChatLambda uses: kotlin's throwOnFailure (ResultChecks: a
// failed result rethrows its exception) and its resume-before-invoke failure (CoroutineErrors).
package unnamed

object ResultChecks {
    fun throwIfFailure(result: kotlin.Result<Any?>) {
        result.getOrThrow()
    }
}

object CoroutineErrors {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * ChatLambda kind 0's pieces, Compose's text selection's by their shapes (SessionConfig is its
 * Selection): a flow collected with its continuation handed in, the collector made for a selection,
 * and the scope it is made in. What the collector does with a value no file holds; nothing makes one.
 */
interface SessionFlow : java.io.Serializable {
    fun collect(collector: ConfigCollector, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

class ConfigCollector(kind: Int, context: LambdaContext, selection: SessionConfig)

interface LambdaContext
