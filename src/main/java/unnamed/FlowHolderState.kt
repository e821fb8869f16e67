package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.OAuthProvider
import kotlinx.coroutines.launch

/**
 * The OAuth providers screen's state: the providers, loading and error, and the code the user
 * types (10); the slots keep their place for the masked copy and are read by no file.
 */
data class FlowHolderState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val providers: List<OAuthProvider> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val slot3: Any? = null,
    @JvmField val slot4: Any? = null,
    @JvmField val slot5: Any? = null,
    @JvmField val slot6: Any? = null,
    @JvmField val slot7: Any? = null,
    @JvmField val slot8: Any? = null,
    @JvmField val slot9: Any? = null,
    @JvmField val codeInput: String = "",
    @JvmField val slot11: Any? = null,
    @JvmField val slot12: Any? = null,
    @JvmField val slot13: Any? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: FlowHolderState, isLoading: Boolean, providers: Any?, errorMessage: Any?, slot3: Any?, slot4: Any?, slot5: Any?, slot6: Any?, slot7: Any?, slot8: Any?, slot9: Any?, codeInput: Any?, slot11: Any?, slot12: Any?, slot13: Any?, mask: Int): FlowHolderState = FlowHolderState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.providers else providers as List<OAuthProvider>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.slot3 else slot3 as Any?,
            if (mask and 16 != 0) state.slot4 else slot4 as Any?,
            if (mask and 32 != 0) state.slot5 else slot5 as Any?,
            if (mask and 64 != 0) state.slot6 else slot6 as Any?,
            if (mask and 128 != 0) state.slot7 else slot7 as Any?,
            if (mask and 256 != 0) state.slot8 else slot8 as Any?,
            if (mask and 512 != 0) state.slot9 else slot9 as Any?,
            if (mask and 1024 != 0) state.codeInput else codeInput as String,
            if (mask and 2048 != 0) state.slot11 else slot11 as Any?,
            if (mask and 4096 != 0) state.slot12 else slot12 as Any?,
            if (mask and 8192 != 0) state.slot13 else slot13 as Any?,
        )
    }
}

/** The OAuth providers screen's view model: its state, which McpDataLoader fills. */
class FlowHolder : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<FlowHolderState> = ObservableState(FlowHolderState())
    private val cache = ResponseCache()

    fun load(force: Boolean) {
        viewModelScope.launch {
            McpDataLoader("oauth-providers", cache, null, force, AuthManager.currentSession(), this@FlowHolder, 7).load(this)
        }
    }
}
