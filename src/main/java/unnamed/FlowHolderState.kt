package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.CredentialPoolAddRequest
import com.brilevik.hermesdroid.data.model.CredentialPoolProvider
import com.brilevik.hermesdroid.data.model.CredentialPoolResponse
import com.brilevik.hermesdroid.data.model.OAuthProvider
import com.brilevik.hermesdroid.data.model.OAuthStartResponse
import com.brilevik.hermesdroid.data.model.OAuthSubmitRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The OAuth providers screen's state: the providers, loading and error; a sign-in under way (the
 * provider, its session with the address and user code, its error) and the code the user pastes
 * (10); the credential pool and the key being added (provider, key, label). Slots 12 and 13 keep
 * their place for the masked copy and are read by no file.
 */
data class FlowHolderState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val providers: List<OAuthProvider> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val signingIn: String? = null,
    @JvmField val session: OAuthStartResponse? = null,
    @JvmField val signInError: String? = null,
    @JvmField val pool: List<CredentialPoolProvider> = emptyList(),
    @JvmField val poolError: String? = null,
    @JvmField val keyProvider: String = "",
    @JvmField val keyValue: String = "",
    @JvmField val codeInput: String = "",
    @JvmField val keyLabel: String = "",
    @JvmField val slot12: Any? = null,
    @JvmField val slot13: Any? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: FlowHolderState, isLoading: Boolean, providers: Any?, errorMessage: Any?, signingIn: Any?, session: Any?, signInError: Any?, pool: Any?, poolError: Any?, keyProvider: Any?, keyValue: Any?, codeInput: Any?, keyLabel: Any?, slot12: Any?, slot13: Any?, mask: Int): FlowHolderState = FlowHolderState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.providers else providers as List<OAuthProvider>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.signingIn else signingIn as String?,
            if (mask and 16 != 0) state.session else session as OAuthStartResponse?,
            if (mask and 32 != 0) state.signInError else signInError as String?,
            if (mask and 64 != 0) state.pool else pool as List<CredentialPoolProvider>,
            if (mask and 128 != 0) state.poolError else poolError as String?,
            if (mask and 256 != 0) state.keyProvider else keyProvider as String,
            if (mask and 512 != 0) state.keyValue else keyValue as String,
            if (mask and 1024 != 0) state.codeInput else codeInput as String,
            if (mask and 2048 != 0) state.keyLabel else keyLabel as String,
            if (mask and 4096 != 0) state.slot12 else slot12 as Any?,
            if (mask and 8192 != 0) state.slot13 else slot13 as Any?,
        )
    }
}

/**
 * The OAuth providers screen's view model: its state, which McpDataLoader fills; a provider's
 * sign-in (started, the pasted code submitted, polled until it is done, or cancelled through
 * invokeCase 12) and disconnect; the credential pool, a key added and one deleted.
 */
class FlowHolder : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<FlowHolderState> = ObservableState(FlowHolderState())
    private val cache = ResponseCache()
    private var polling: Job? = null

    fun load(force: Boolean) {
        state.update { it.copy(errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("oauth-providers", cache, null, force, AuthManager.currentSession(), this@FlowHolder, 7).load(this)
        }
        loadPool()
    }

    private val api get() = ServiceLocator.instance.api()

    /** Starts a provider's sign-in and polls its session until it is done. */
    fun connect(providerId: String) {
        viewModelScope.launch {
            when (val result = send { api.startProviderOAuth(providerId) }) {
                is ApiSuccess -> {
                    val session = result.data
                    state.update { it.copy(signingIn = providerId, session = session, signInError = null, codeInput = "") }
                    polling?.cancel()
                    polling = viewModelScope.launch { poll(providerId, session.session_id ?: return@launch) }
                }
                is ApiFailure -> state.update { it.copy(signInError = "Sign-in failed to start: ${result.error.message}") }
            }
        }
    }

    private suspend fun poll(providerId: String, sessionId: String) {
        while (true) {
            delay(2000)
            val result = send { api.pollProviderOAuth(providerId, sessionId) }
            val status = (result as? ApiSuccess)?.data
            if (status?.status == "pending") continue
            val error = (result as? ApiFailure)?.error?.message ?: status?.error ?: status?.status?.takeIf { it != "success" }
            state.update { it.copy(signingIn = null, session = null, codeInput = "", signInError = error?.let { e -> "Sign-in failed: $e" }) }
            load(true)
            return
        }
    }

    /** Submits the code the user pasted; a refused one shows the server's reason. */
    fun submitCode() {
        val current = state.value
        val providerId = current.signingIn ?: return
        val sessionId = current.session?.session_id ?: return
        viewModelScope.launch {
            val result = send { api.submitProviderOAuth(providerId, OAuthSubmitRequest(sessionId, current.codeInput.trim())) }
            val error = (result as? ApiFailure)?.error?.message ?: (result as ApiSuccess).data.takeIf { !it.ok }?.let { it.error ?: "code refused" }
            state.update { it.copy(signInError = error?.let { e -> "Code refused: $e" }) }
        }
    }

    fun cancelSignIn() {
        val sessionId = state.value.session?.session_id ?: return
        polling?.cancel()
        state.update { it.copy(signingIn = null, session = null, signInError = null, codeInput = "") }
        viewModelScope.launch { invokeCase(12, sessionId) }
    }

    fun disconnect(providerId: String) {
        viewModelScope.launch {
            val result = send { api.deleteProviderOAuth(providerId) }
            state.update { it.copy(signInError = (result as? ApiFailure)?.let { f -> "Disconnect failed: ${f.error.message}" }) }
            load(true)
        }
    }

    private fun loadPool() {
        viewModelScope.launch {
            when (val result = fetchCredentialPool()) {
                is ApiSuccess -> state.update { it.copy(pool = (result.data as CredentialPoolResponse).providers, poolError = null) }
                is ApiFailure -> state.update { it.copy(poolError = "Failed to load credentials: ${result.error.message}") }
            }
        }
    }

    fun setKeyProvider(text: String) = state.update { it.copy(keyProvider = text) }

    fun setKeyValue(text: String) = state.update { it.copy(keyValue = text) }

    fun setKeyLabel(text: String) = state.update { it.copy(keyLabel = text) }

    /** Adds the key typed in to the provider's pool; the form clears once it is added. */
    fun addCredential() {
        val s = state.value
        viewModelScope.launch {
            val result = send { api.addCredentialPoolEntry(CredentialPoolAddRequest(s.keyProvider.trim(), s.keyValue.trim(), s.keyLabel.trim().ifEmpty { null })) }
            if (result is ApiFailure) {
                state.update { it.copy(poolError = "Failed to add the key: ${result.error.message}") }
            } else {
                state.update { it.copy(keyValue = "", keyLabel = "", poolError = null) }
                loadPool()
            }
        }
    }

    /** Deletes the entry picked (ViewActionLambda 23): its provider and index. */
    fun deleteCredential(entry: CacheEntry) {
        viewModelScope.launch {
            val result = send { api.deleteCredentialPoolEntry(entry.app as String, entry.sockets as Int) }
            state.update { it.copy(poolError = (result as? ApiFailure)?.let { f -> "Failed to delete the key: ${f.error.message}" }) }
            loadPool()
        }
    }
}
