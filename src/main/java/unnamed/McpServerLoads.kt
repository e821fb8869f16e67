package unnamed

import com.brilevik.hermesdroid.data.model.AddMcpServerRequest
import com.brilevik.hermesdroid.data.model.McpCatalogEntry
import com.brilevik.hermesdroid.data.model.McpCatalogInstallRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.concurrent.CancellationException

/** The error of a failed response, with its code and error body. */
internal fun Response<*>.failure(): ApiException = httpError(code(), runCatching { errorBody()?.string() }.getOrNull())

private fun McpServerViewModel.messageOf(e: Exception, prefix: String): String =
    if (e is ApiException) errorMessage(e, prefix) else "$prefix: ${e.message}"

/** Loads the catalog of servers that can be installed. */
internal suspend fun McpServerViewModel.fetchCatalog() {
    try {
        val response = withContext(dispatcher) { ApiClient.instance.service().getMcpCatalog() }
        if (!response.isSuccessful) throw response.failure()
        val entries = response.body()?.entries ?: emptyList()
        state.update { it.copy(isCatalogLoading = false, catalog = entries, catalogError = null) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        state.update { it.copy(isCatalogLoading = false, catalogError = messageOf(e, "Failed to load catalog")) }
    }
}

/**
 * Installs a catalog entry with the environment values entered for it, then reloads the servers.
 * On failure the selection goes back to what it was in [previous].
 */
internal suspend fun McpServerViewModel.installCatalogEntry(entry: McpCatalogEntry, previous: OAuthUiState) {
    val env = previous.catalogEnv.filterKeys { key -> entry.env.any { it.key == key } }
    state.update { it.copy(busyServers = it.busyServers + entry.name, errorMessage = null) }
    try {
        val response = withContext(dispatcher) {
            ApiClient.instance.service().installMcpCatalogEntry(McpCatalogInstallRequest(entry.name, env))
        }
        if (!response.isSuccessful) throw response.failure()
        state.update {
            it.copy(
                busyServers = it.busyServers - entry.name,
                status = StatusType.INSTALLED,
                statusMessage = response.body()?.message ?: "Installed ${entry.name}",
            )
        }
        loadServers(true)
    } catch (e: CancellationException) {
        state.update { it.copy(busyServers = it.busyServers - entry.name) }
        throw e
    } catch (e: Exception) {
        state.update {
            it.copy(
                busyServers = it.busyServers - entry.name,
                selectedName = previous.selectedName,
                statusMessage = null,
                errorMessage = messageOf(e, "Failed to install ${entry.name}"),
            )
        }
    }
}

/**
 * Adds the server entered by hand (addMcpServer): a URL over HTTP, or a command with its
 * arguments over stdio. Then the form closes and the servers are reloaded; a refusal shows as the
 * error, the form kept.
 */
internal suspend fun McpServerViewModel.addServer() {
    val form = state.value
    val stdio = form.transport == TransportType.STDIO
    val request = AddMcpServerRequest(
        form.formName.trim(),
        if (stdio) "stdio" else "http",
        form.formUrl.trim().takeIf { !stdio },
        form.formCommand.trim().takeIf { stdio },
        form.formArgs.split(' ').filter { it.isNotBlank() }.takeIf { stdio },
    )
    state.update { it.copy(isSaving = true, errorMessage = null, statusMessage = null) }
    try {
        val response = withContext(dispatcher) { ApiClient.instance.service().addMcpServer(request) }
        if (!response.isSuccessful) throw response.failure()
        state.update {
            it.copy(isSaving = false, showAddDialog = false, formName = "", formUrl = "", formCommand = "", formArgs = "",
                statusMessage = "Added ${request.name}")
        }
        loadServers(true)
    } catch (e: CancellationException) {
        state.update { it.copy(isSaving = false) }
        throw e
    } catch (e: Exception) {
        state.update { it.copy(isSaving = false, errorMessage = messageOf(e, "Failed to add server")) }
    }
}

/**
 * Reads the pending OAuth authorization's state again (getMcpOAuthFlow): while it is pending it
 * stays; once it is done the servers are reloaded, and a failed one shows its error.
 */
internal suspend fun McpServerViewModel.checkOAuth() {
    val flowId = state.value.pendingOAuth?.flow_id ?: return
    try {
        val response = withContext(dispatcher) { ApiClient.instance.service().getMcpOAuthFlow(flowId) }
        if (!response.isSuccessful) throw response.failure()
        val flow = response.body() ?: return
        when {
            flow.error != null -> state.update { it.copy(pendingOAuth = null, statusMessage = null, errorMessage = "Authorization failed: ${flow.error}") }
            flow.status == "pending" -> state.update { it.copy(pendingOAuth = flow) }
            else -> {
                state.update { it.copy(pendingOAuth = null, errorMessage = null, statusMessage = "Authorization ${flow.status}") }
                loadServers(true)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        state.update { it.copy(errorMessage = messageOf(e, "Failed to read the authorization")) }
    }
}

/**
 * Ends an OAuth authorization that was left unfinished: after [previousJob]'s cleanup, the
 * server's flow is cancelled if it had started, and a flow still queued ([isPending]) is dropped
 * from the queue unless a newer one took its place.
 */
internal suspend fun McpServerViewModel.cancelFlow(target: FlowTarget, @Suppress("UNUSED_PARAMETER") generation: Long, previousJob: Job?, isPending: Boolean) {
    previousJob?.join()
    if (isPending && pendingCatalogLoad === target) pendingCatalogLoad = null
    val flowId = target.flowId
    if (flowId != null && !target.isFinished) {
        runCatching { withContext(dispatcher) { target.api.cancelMcpOAuthFlow(flowId) } }
    }
    target.isFinished = true
}

/** Waits for the last cleanup, then ends the scope that outlived the view model for it. */
internal suspend fun McpServerViewModel.finishCleanup(job: Job?) {
    job?.join()
    currentScope.cancel()
}
