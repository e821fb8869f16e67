package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * One refresh of the projects screen: the server's projects, then the repos on its disk that no
 * project holds. previousRefresh is the time of the refresh before this one (0 for the first);
 * session is the server session it was asked for (null without a saved profile: the socket's
 * server is asked), and a result that comes after a switch to another session is dropped.
 */
class RepoScan(
    private val viewModel: ProjectListViewModel,
    private val previousRefresh: Long,
    private val session: PoolSession?,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.stateHolder.fetchProjects()
        if (viewModel.projectsState.value != session) return
        when (result) {
            is Failure -> setLoadError(result.message)
            is Success<*> -> {
                val projects = result.value as List<*>? ?: emptyList<Any?>()
                val repos = viewModel.stateHolder.fetchRepos()
                ProjectListViewModel.filterUnselectedRepos(viewModel, projects, repos)
                viewModel.lastRefreshTime = System.currentTimeMillis()
            }
        }
    }

    private fun setLoadError(message: String?) {
        viewModel.uiState.update {
            ProjectListState.`copy$default`(it as ProjectListState, false, message, null, null, null, null, null, false, null, null, null, null, 4092)
        }
    }
}
