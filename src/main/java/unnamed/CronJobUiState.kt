package unnamed

import com.brilevik.hermesdroid.data.model.CronJob

/**
 * The scheduled jobs screen's state: the jobs, loading and error, a message, the job that the
 * delete prompt names and the editor's draft.
 */
data class CronJobUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val jobs: List<CronJob> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val message: String? = null,
    @JvmField val selectedJob: CronJob? = null,
    @JvmField val draft: Any? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: CronJobUiState, isLoading: Boolean, jobs: Any?, errorMessage: Any?, message: Any?, selectedJob: Any?, draft: Any?, mask: Int): CronJobUiState = CronJobUiState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.jobs else jobs as List<CronJob>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.message else message as String?,
            if (mask and 16 != 0) state.selectedJob else selectedJob as CronJob?,
            if (mask and 32 != 0) state.draft else draft as Any?,
        )
    }
}

/** The scheduled jobs screen's view model: its state, which McpDataLoader fills. */
class CronJobViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState: p36<CronJobUiState> = p36(CronJobUiState())
}
