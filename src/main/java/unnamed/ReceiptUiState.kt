package unnamed

import com.brilevik.hermesdroid.data.model.CuratorResponse
import com.brilevik.hermesdroid.data.model.SystemStatsResponse

/**
 * The update receipt view's state: the receipt's lines, the search query, the selected entry and
 * its detail, the provider and whether the details are expanded; and the system screen's (the same
 * view model): the machine's stats, the curator's state, loading, the error of a failed load and the
 * last operation's outcome (its action, a backup's archive); the debug report's link, the hooks; the status surfaces (the agent's status, its profile, model,
 * configured providers and cron jobs; Gmail's sign-in and web browsing, which no server path answers); a backup's import (the file picked, whether it runs, the bytes sent) and its outcome.
 */
data class ReceiptUiState(
    val query: String = "",
    val selected: String? = null,
    val detail: String? = null,
    val provider: String? = null,
    val detailsExpanded: Boolean = false,
    val receipt: List<String> = emptyList(),
    val isMonitorLoading: Boolean = true,
    val systemStats: SystemStatsResponse? = null,
    val curator: CuratorResponse? = null,
    val monitorError: String? = null,
    val operationMessage: String? = null,
    val backupArchive: java.io.File? = null,
    val errorMessage: String? = null,
    val pendingImport: android.net.Uri? = null,
    val isImporting: Boolean = false,
    val importProgress: Long? = null,
    val debugReportUrl: String? = null,
    val hooks: List<com.brilevik.hermesdroid.data.model.HookEntry> = emptyList(),
    val providerRuntime: com.brilevik.hermesdroid.data.model.StatusResponse? = null,
    val gmailIsChecking: Boolean = true,
    val isGmailConnected: Boolean = false,
    val gmailUserEmail: String? = null,
    val gmailErrorMessage: String? = null,
    val webBrowsingStatus: WebBrowsingStatus? = null,
    val webBrowsingErrorMessage: String? = null,
    val activeProfile: String? = null,
    val profilesError: String? = null,
    val cronJobs: List<com.brilevik.hermesdroid.data.model.CronJob> = emptyList(),
    val cronError: String? = null,
    val modelsState: ModelsUiState = ModelsUiState(),
    val providers: List<com.brilevik.hermesdroid.data.model.ModelProvider> = emptyList(),
    val lastAction: String? = null,
    val lastBackup: String? = null,
) {
    companion object {
        /** The masked copy as the backup export writes it: position 17 (its bit clear) is the message. */
        @JvmStatic
        fun copyWith(state: ReceiptUiState, vararg args: Any?): ReceiptUiState =
            if ((args[args.size - 2] as Int) and (1 shl 17) == 0) state.copy(operationMessage = args[17] as String?) else state
    }

    /** ReceiptViewModel's copy names the selection selectedId and its detail selectedDetail. */
    fun copy(selectedId: String?, selectedDetail: String?): ReceiptUiState =
        copy(selected = selectedId, detail = selectedDetail)
}
