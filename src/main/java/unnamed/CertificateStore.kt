package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.PairingApproveRequest
import com.brilevik.hermesdroid.data.model.PairingItem
import com.brilevik.hermesdroid.data.model.PairingResponse
import com.brilevik.hermesdroid.data.model.PairingRevokeRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

/** The pairing screen's state: the pending and approved users, loading and error. */
data class PairingUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val pairing: PairingResponse? = null,
    @JvmField val errorMessage: String? = null,
)

/**
 * The pairing screen's view model: its state, which McpDataLoader fills (load type 5), and the
 * approve, revoke and clear-pending actions, each followed by a reload.
 */
class CertificateStore : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<PairingUiState> = p36(PairingUiState())
    private val cache = ResponseCache()

    fun load(force: Boolean) {
        state.update { it.copy(errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("pairing", cache, null, force, AuthManager.currentSession(), this@CertificateStore, 5).load(this)
        }
    }

    fun approve(item: PairingItem) = send("Failed to approve") { approvePairing(PairingApproveRequest(item.platform, item.code ?: "")) }

    fun revoke(item: PairingItem) = send("Failed to revoke") { revokePairing(PairingRevokeRequest(item.platform, item.user_id)) }

    /** Clears the pending requests through RetryingConnectionCall. */
    fun clearPending() {
        viewModelScope.launch {
            when (val result = RetryingConnectionCall(ServiceLocator.getApiService()).invoke()) {
                is ApiFailure -> state.update { it.copy(errorMessage = "Failed to clear pending: ${result.error.message}") }
                else -> load(true)
            }
        }
    }

    private fun send(prefix: String, call: suspend HermesApi.() -> Response<Unit>) {
        viewModelScope.launch {
            val error = try {
                val response = ServiceLocator.getApiService().call()
                if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string()).message
            } catch (e: java.io.IOException) {
                e.message
            }
            if (error == null) load(true) else state.update { it.copy(errorMessage = "$prefix: $error") }
        }
    }
}
