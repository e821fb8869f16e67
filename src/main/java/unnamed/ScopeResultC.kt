package unnamed

import androidx.lifecycle.ViewModel

/** The vault screen's view model: its state. */
class ScopeResultC : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(VaultState())
}
