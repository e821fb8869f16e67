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
)
