package unnamed

import com.brilevik.hermesdroid.data.model.MemoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/**
 * The Memory screen's state: loading, the server's memory status (active provider and the
 * providers), and the last load's error; the other slots keep their place for the masked copy and
 * are read by no file.
 */
data class MemoryState(
    @JvmField val loading: Boolean = false,
    @JvmField val memory: MemoryResponse? = null,
    @JvmField val slot2: Any? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val slot4: Any? = null,
    @JvmField val slot5: Any? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the field. */
        @JvmStatic
        fun copy(state: MemoryState, loading: Boolean, memory: MemoryResponse?, v2: Any?, errorMessage: String?, v4: Any?, v5: Any?, mask: Int) = MemoryState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.memory else memory,
            if (mask and 4 != 0) state.slot2 else v2,
            if (mask and 8 != 0) state.errorMessage else errorMessage,
            if (mask and 16 != 0) state.slot4 else v4,
            if (mask and 32 != 0) state.slot5 else v5,
        )
    }
}

/**
 * MemoryViewModel's start: kind 0 loads the memory status with the loading state shown; kind 1
 * starts again (MemoryViewModel.access$reset) whenever the server session changes.
 */
class MemoryInitTask(private val viewModel: MemoryViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> MemoryViewModel.loadMemory(viewModel, 1)
            else -> AuthManager.combinedState.drop(1).collect { MemoryViewModel.`access$reset`(viewModel) }
        }
    }
}

/**
 * The memory status fetch that MemoryUpdateTask runs: the response goes into the state (and the
 * cache under cacheKey) only while the session it was started for is still the current one; a
 * failure shows its message. A cached response already shown is only refreshed.
 */
class ProfileLoader(
    private val viewModel: MemoryViewModel,
    private val session: LoadResult?,
    private val profile: String,
    private val cacheKey: String?,
    private val cached: MemoryResponse?,
    private val fresh: Boolean,
    private val api: HermesApi,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val result = api.fetchMemoryWithRetry()
        if (!MemoryViewModel.`access$matchesSession`(viewModel, session, profile)) return
        val flow = viewModel.stateFlow
        while (true) {
            val current = flow.value as MemoryState
            val next = when (result) {
                is AppResult.Success -> {
                    if (cacheKey != null) viewModel.responseCache.put(cacheKey, result.value)
                    current.copy(loading = false, memory = result.value, errorMessage = null)
                }
                is AppResult.Failure -> current.copy(loading = false, memory = current.memory ?: cached, errorMessage = result.error.message)
            }
            if (flow.compareAndSet(current, next)) return
        }
    }
}
