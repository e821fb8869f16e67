package unnamed

import com.brilevik.hermesdroid.data.model.OrchestrationSettingsUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A view model's coroutine body; variant 28 sends the kanban board's orchestration settings. */
class ViewModelTask(
    private val viewModel: KanbanBoardViewModel,
    private val update: OrchestrationSettingsUpdate,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateOrchestration(update)
    }
}
