package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.LearningGraphNode
import com.brilevik.hermesdroid.data.model.LearningNodeDetail
import com.brilevik.hermesdroid.data.model.LearningNodeRefRequest
import com.brilevik.hermesdroid.data.model.MemoryResetRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A learned node's screen state: its detail and type, loading and error, the text being edited
 * (null when not editing), saving and deleting; the slots keep their place for the masked copy and
 * are read by no file.
 */
data class LearningNodeState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val detail: LearningNodeDetail? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val nodeType: String? = null,
    @JvmField val slot4: Any? = null,
    @JvmField val slot5: Any? = null,
    @JvmField val slot6: Any? = null,
    @JvmField val slot7: Any? = null,
    @JvmField val editText: String? = null,
    @JvmField val saving: Boolean = false,
    @JvmField val deleting: Boolean = false,
    @JvmField val flag11: Boolean = false,
    @JvmField val flag12: Boolean = false,
) {
    companion object {
        /** The copy that Java callers make, whose call passes no value for fields 4, 5 (kept): a set bit of mask keeps the field. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: LearningNodeState, v0: Any?, v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?, v9: Any?, v10: Any?, mask: Int): LearningNodeState = LearningNodeState(
            if (mask and 1 != 0) state.isLoading else v0 as Boolean,
            if (mask and 2 != 0) state.detail else v1 as LearningNodeDetail?,
            if (mask and 4 != 0) state.errorMessage else v2 as String?,
            if (mask and 8 != 0) state.nodeType else v3 as String?,
            state.slot4,
            state.slot5,
            if (mask and 64 != 0) state.slot6 else v4 as Any?,
            if (mask and 128 != 0) state.slot7 else v5 as Any?,
            if (mask and 256 != 0) state.editText else v6 as String?,
            if (mask and 512 != 0) state.saving else v7 as Boolean,
            if (mask and 1024 != 0) state.deleting else v8 as Boolean,
            if (mask and 2048 != 0) state.flag11 else v9 as Boolean,
            if (mask and 4096 != 0) state.flag12 else v10 as Boolean,
        )
    }
}

/**
 * A learned node's screen view model: the node loaded (its detail and type), its edit (ViewModelAction
 * 27, 28 and the cancel, SettingsActionHandler 6's text, ConfigActionContinuation's save) and its
 * delete.
 */
class LearningNodeViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<LearningNodeState> = ObservableState(LearningNodeState())

    private val profile: String? get() = AuthManager.activeProfile.value?.takeIf { it.isNotBlank() }

    fun load(nodeId: String, kind: String) {
        state.value = LearningNodeState(nodeType = kind)
        viewModelScope.launch {
            when (val result = send { HermesApi.service.getLearningNode(nodeId, profile) }) {
                is ApiSuccess -> state.update { it.copy(isLoading = false, detail = result.value, nodeType = result.value.kind ?: kind, errorMessage = null) }
                is ApiFailure -> state.update { it.copy(isLoading = false, errorMessage = result.error.message) }
            }
        }
    }

    /** The node deleted on the server; onDeleted runs once it is gone, else the error shows. */
    fun delete(onDeleted: Runnable) {
        val id = state.value.detail?.id ?: return
        if (state.value.deleting || state.value.saving) return
        state.update { it.copy(deleting = true) }
        viewModelScope.launch {
            val result = send { HermesApi.service.deleteLearningNode(LearningNodeRefRequest(id, profile)) }
            state.update { it.copy(deleting = false, errorMessage = (result as? ApiFailure)?.error?.message) }
            if (result is ApiSuccess) onDeleted.run()
        }
    }
}

/**
 * The learning graph's nodes, listed on the Memory route; a tapped node opens its detail (TaskDispatcher 15).
 * Reset clears the agent's memory and shows what it cleared, or why it failed.
 */
class LearningGraphViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val nodes = kotlinx.coroutines.flow.MutableStateFlow<List<LearningGraphNode>>(emptyList())

    @JvmField
    val message = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    /** All of the agent's memory reset (POST api/memory/reset), then the nodes again. */
    fun reset() {
        viewModelScope.launch {
            when (val result = send { HermesApi.service.resetMemory(MemoryResetRequest("all")) }) {
                is ApiSuccess -> {
                    message.value = "Memory reset: ${result.value.cleared.size} cleared"
                    load()
                }
                is ApiFailure -> message.value = "Failed to reset memory: ${result.error.message}"
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            val result = HermesApi.service.fetchLearningGraph(AuthManager.activeProfile.value?.takeIf { it.isNotBlank() } ?: "")
            if (result is AppResult.Success) nodes.value = result.value.nodes
            else message.value = "Failed to load learning graph"
        }
    }
}
