package unnamed

import com.brilevik.hermesdroid.data.model.PairingResponse

/** The pairing screen's state: the pending and approved users, loading and error. */
data class PairingUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val pairing: PairingResponse? = null,
    @JvmField val errorMessage: String? = null,
)

/** The pairing screen's view model: its state, which McpDataLoader fills (load type 5). */
class CertificateStore : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<PairingUiState> = p36(PairingUiState())
}
