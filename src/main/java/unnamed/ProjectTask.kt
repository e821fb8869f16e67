package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the projects editor's draft (variant 26): a new project is created under its folder, an
 * existing one renamed. Success closes the editor and reloads the list; a failure keeps the editor
 * open with the server's message.
 */
class ProjectTask(
    private val request: NewProjectRequest,
    private val viewModel: ProjectListViewModel,
    private val name: String,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.stateHolder
        val id = request.id
        val result = if (id == null) repository.requestByNamePair(request.folder, name) else repository.requestByPair(id, name)
        val error = (result as? Failure)?.message
        val uiState = viewModel.uiState
        while (true) {
            val current = uiState.value as ProjectListState
            // Bits 7 (saving), 8 (draft) and 9 (error) are written; a failure keeps the draft.
            val next = if (error == null) {
                ProjectListState.`copy$default`(current, false, null, null, null, null, null, null, false, null, null, null, null, 3199)
            } else {
                ProjectListState.`copy$default`(current, false, null, null, null, null, null, null, false, null, error, null, null, 3455)
            }
            if (uiState.i(current, next)) break
        }
        if (error == null) viewModel.refresh()
    }
}

/**
 * A project card's action: 0 delete, 1 archive (value true) or restore, 2 add a folder (value the
 * path). Success reloads the list; a failure shows the server's message as a toast.
 */
class ProjectActionTask(
    private val viewModel: ProjectListViewModel,
    private val project: com.brilevik.hermesdroid.data.model.ProjectInfo,
    private val value: Any?,
    private val kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.stateHolder
        val result = when (kind) {
            0 -> repository.requestBySingle(project.id)
            1 -> repository.requestWithFlag(project.id, value as Boolean)
            else -> repository.requestWithList(project.id, null, value as String)
        }
        if (result is Failure) viewModel.update(null, result.message, null, 3071) else viewModel.refresh()
    }
}
