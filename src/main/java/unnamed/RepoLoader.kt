package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** Loads the projects screen afresh whenever a server session appears or changes (a profile switch): TaggedCollector 16. */
class RepoLoader(
    private val viewModel: ProjectListViewModel,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectsState.filterNotNull().collect(TaggedCollector(viewModel, 16))
    }
}
