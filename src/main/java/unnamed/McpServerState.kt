package unnamed

import com.brilevik.hermesdroid.data.model.McpCatalogEntry
import com.brilevik.hermesdroid.data.model.McpOAuthFlowResponse
import com.brilevik.hermesdroid.data.model.McpServer

/** The MCP screen's tabs: the servers installed, and the catalog to install from. */
enum class StatusType { INSTALLED, CATALOG }

/** How a server entered in the editor is reached: over HTTP (url) or as a local command (stdio). */
enum class TransportType { HTTP, STDIO }

/**
 * An MCP OAuth authorization being run against one connection; generation is the view model's
 * catalogLoadGeneration when it began, flowId the server's id once it answered.
 */
class FlowTarget(val api: ApiService, val connection: ConnectionInfo?, val generation: Long) {
    /** The order an OAuth start gives them in: its generation, client and connection. */
    constructor(generation: Long, api: ApiService, connection: ConnectionInfo?) : this(api, connection, generation)

    @Volatile
    var flowId: String? = null

    @Volatile
    var isFinished = false
}

/**
 * What the MCP screen shows: the servers, the editor's fields, the catalog and a pending OAuth
 * authorization, in the places that McpServerViewModel's constructor call and the callers'
 * copies give them.
 */
data class OAuthUiState(
    val status: StatusType,
    val isLoading: Boolean,
    val servers: List<McpServer>,
    val errorMessage: String?,
    val statusMessage: String?,
    val showAddDialog: Boolean,
    val transport: TransportType,
    val formName: String,
    val formUrl: String,
    val formCommand: String,
    val formArgs: String,
    val authType: String,
    val authHeader: String,
    val isSaving: Boolean,
    val showRegisterMenu: Boolean,
    val createPost: String,
    val showSearch: Boolean,
    val serverStatus: Map<String, String>,
    val busyServers: Set<String>,
    val isTesting: Boolean,
    val selectedCategoryName: String?,
    val oauthClientId: String,
    val oauthClientSecret: String,
    val oauthScopes: String,
    val catalog: List<McpCatalogEntry>,
    val isCatalogLoading: Boolean,
    val catalogError: String?,
    val selectedName: String?,
    val catalogEnv: Map<String, String>,
    val pendingOAuth: McpOAuthFlowResponse?,
) {
    companion object {
        /** The same copy under the name the MCP server cases call it by. */
        @JvmStatic
        fun copyWith(state: OAuthUiState, vararg a: Any?): OAuthUiState = copyMasked(state, a[0], a[1] as Boolean, a[2], a[3], a[4], a[5] as Boolean, a[6], a[7], a[8], a[9], a[10], a[11], a[12], a[13] as Boolean, a[14] as Boolean, a[15], a[16] as Boolean, a[17], a[18], a[19] as Boolean, a[20], a[21], a[22], a[23], a[24], a[25] as Boolean, a[26], a[27], a[28], a[29], a[30] as Int)

        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: OAuthUiState, status: Any?, isLoading: Boolean, servers: Any?, errorMessage: Any?, statusMessage: Any?, showAddDialog: Boolean, transport: Any?, formName: Any?, formUrl: Any?, formCommand: Any?, formArgs: Any?, authType: Any?, authHeader: Any?, isSaving: Boolean, showRegisterMenu: Boolean, createPost: Any?, showSearch: Boolean, serverStatus: Any?, busyServers: Any?, isTesting: Boolean, selectedCategoryName: Any?, oauthClientId: Any?, oauthClientSecret: Any?, oauthScopes: Any?, catalog: Any?, isCatalogLoading: Boolean, catalogError: Any?, selectedName: Any?, catalogEnv: Any?, pendingOAuth: Any?, mask: Int): OAuthUiState = OAuthUiState(
            if (mask and 1 != 0) state.status else status as StatusType,
            if (mask and 2 != 0) state.isLoading else isLoading,
            if (mask and 4 != 0) state.servers else servers as List<McpServer>,
            if (mask and 8 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 16 != 0) state.statusMessage else statusMessage as String?,
            if (mask and 32 != 0) state.showAddDialog else showAddDialog,
            if (mask and 64 != 0) state.transport else transport as TransportType,
            if (mask and 128 != 0) state.formName else formName as String,
            if (mask and 256 != 0) state.formUrl else formUrl as String,
            if (mask and 512 != 0) state.formCommand else formCommand as String,
            if (mask and 1024 != 0) state.formArgs else formArgs as String,
            if (mask and 2048 != 0) state.authType else authType as String,
            if (mask and 4096 != 0) state.authHeader else authHeader as String,
            if (mask and 8192 != 0) state.isSaving else isSaving,
            if (mask and 16384 != 0) state.showRegisterMenu else showRegisterMenu,
            if (mask and 32768 != 0) state.createPost else createPost as String,
            if (mask and 65536 != 0) state.showSearch else showSearch,
            if (mask and 131072 != 0) state.serverStatus else serverStatus as Map<String, String>,
            if (mask and 262144 != 0) state.busyServers else busyServers as Set<String>,
            if (mask and 524288 != 0) state.isTesting else isTesting,
            if (mask and 1048576 != 0) state.selectedCategoryName else selectedCategoryName as String?,
            if (mask and 2097152 != 0) state.oauthClientId else oauthClientId as String,
            if (mask and 4194304 != 0) state.oauthClientSecret else oauthClientSecret as String,
            if (mask and 8388608 != 0) state.oauthScopes else oauthScopes as String,
            if (mask and 16777216 != 0) state.catalog else catalog as List<McpCatalogEntry>,
            if (mask and 33554432 != 0) state.isCatalogLoading else isCatalogLoading,
            if (mask and 67108864 != 0) state.catalogError else catalogError as String?,
            if (mask and 134217728 != 0) state.selectedName else selectedName as String?,
            if (mask and 268435456 != 0) state.catalogEnv else catalogEnv as Map<String, String>,
            if (mask and 536870912 != 0) state.pendingOAuth else pendingOAuth as McpOAuthFlowResponse?,
        )
    }
}
