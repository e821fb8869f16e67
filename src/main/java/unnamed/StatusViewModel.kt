package unnamed

import com.brilevik.hermesdroid.data.model.StatusResponse

/** The status screen's state, as McpDataLoader fills it, and what the gateway's poll (ActionCoroutine 5) adds. */
data class StatusUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val status: StatusResponse? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val connected: Boolean = false,
    @JvmField val version: String? = null,
    @JvmField val quotaUsed: Long = 0,
    @JvmField val quotaLimit: Long = 0,
    @JvmField val usagePrimary: Any? = null,
    @JvmField val usageSecondary: Any? = null,
) {
    companion object {
        /**
         * The poll's masked copy: of its nineteen places this state holds the gateway's (2, 3), the
         * quota's (6, 7) and the usage's (9, 10); a set bit (place + 1) keeps one.
         */
        @JvmStatic
        fun copyWith(state: StatusUiState, vararg args: Any?): StatusUiState {
            val mask = args.last() as Int
            fun keeps(place: Int) = mask and (1 shl (place + 1)) != 0
            return state.copy(
                connected = if (keeps(2)) state.connected else args[2] as Boolean,
                version = if (keeps(3)) state.version else args[3] as String?,
                quotaUsed = if (keeps(6)) state.quotaUsed else args[6] as Long,
                quotaLimit = if (keeps(7)) state.quotaLimit else args[7] as Long,
                usagePrimary = if (keeps(9)) state.usagePrimary else args[9],
                usageSecondary = if (keeps(10)) state.usageSecondary else args[10],
            )
        }
    }
}

/** The status screen's view model: its state, which McpDataLoader fills (load type 2). */
open class StatusViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<StatusUiState> = p36(StatusUiState())

    /** The state under the name the gateway's poll reads. */
    val uiState: p36<StatusUiState> get() = state

    /** How often the gateway's poll asks. */
    val pollIntervalMs: Long = 30_000L

    val gatewayApi = GatewayApi()
}
