package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The forms' saves that ActionLambda2 launches, by [variant]: 8 saves the custom headers for a
 * server, 11 runs a lookup with the typed input, 16 creates a kanban task. The values come in
 * [a] to [e] in each variant's order.
 */
class HermesActionCoroutine(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            8 -> {
                val onDone = a as ValueSupplier2
                val server = b as ActionSink
                val headers = c as HeaderSet
                val saving = e as MutableState<*>
                // The headers replace the server's earlier ones; the others stay.
                val byUrl = LinkedHashMap(CustomHeaders.instance?.all().orEmpty())
                byUrl[server.text] = headers.headers
                CustomHeaders.instance = CustomHeaders(byUrl)
                saving.setValue(false)
                onDone.invoke()
            }
            11 -> {
                val request = a as ThreeArgFunction
                val input = b as MutableState<*>
                val result = c as MutableState<*>
                val error = d as MutableState<*>
                val loading = e as MutableState<*>
                try {
                    result.setValue(request.invoke(input.getValue(), scope, null))
                    error.setValue(null)
                } catch (failure: Exception) {
                    if (failure is kotlinx.coroutines.CancellationException) throw failure
                    error.setValue(failure.message ?: "Request failed")
                } finally {
                    loading.setValue(false)
                }
            }
            else -> (a as KanbanBoardViewModel).createTask(b as String, c as String?, d as String?, e as String?)
        }
    }
}

/** A cron job form's fields as its save hands them on. */
data class ItemDraft(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val schedule: String?,
    @JvmField val deliver: String?,
    @JvmField val prompt: String?,
)

/**
 * The column menu's move result (kind 8): the tasks that did not move stay selected, and the
 * selection mode ends once none is left.
 */
class StateCallback(
    private val selection: MutableState<*>,
    private val selectionMode: MutableState<*>,
    private val kind: Int,
) : (Set<*>) -> Unit {
    override fun invoke(notMoved: Set<*>) {
        selection.setValue(notMoved)
        if (notMoved.isEmpty()) selectionMode.setValue(false)
    }
}
