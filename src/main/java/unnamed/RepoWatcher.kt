package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The projects screen's watchers, by kind: 18 reloads the screen each time the WebSocket
 * (source, a SessionSource) connects; 19 loads the projects once and hands the list to source,
 * a callback.
 */
class RepoWatcher(
    private val source: Any,
    private val viewModel: ProjectListViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 18) {
            (source as SessionSource).collect { state ->
                if (state == ConnectionState.CONNECTED) viewModel.refresh()
            }
            return
        }
        when (val result = viewModel.stateHolder.fetchProjects()) {
            is Success<*> -> (source as jb2).b(result.value as List<*>? ?: emptyList<Any?>())
            is Failure -> viewModel.uiState.update {
                ProjectListState.`copy$default`(it as ProjectListState, false, result.message, null, null, null, null, null, false, null, null, null, null, 4093)
            }
        }
    }
}
