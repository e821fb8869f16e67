package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.model.EnvVarUpdate
import com.brilevik.hermesdroid.data.model.LearningNodeEditRequest
import com.brilevik.hermesdroid.data.model.ManagedDirectoryCreate
import com.brilevik.hermesdroid.data.model.ManagedFileDelete
import com.brilevik.hermesdroid.data.model.ManagedFileEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The files screen's folder creation (kind 18, the new folder's path) or deletion (kind 17, the entry), then the folder listed again. */
class FileTask(
    private val viewModel: FileBrowserViewModel,
    private val target: Any,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = ServiceLocator.getApiService()
        val error = runCatching {
            val response = if (kind == 17) api.deleteManagedFile(ManagedFileDelete((target as ManagedFileEntry).path))
            else api.createManagedDirectory(ManagedDirectoryCreate(target as String))
            check(response.isSuccessful) { "HTTP ${response.code()}" }
        }.exceptionOrNull()
        viewModel.uiState.update {
            FilesUiState.`copy$default`(it, null, null, null, null, false, null,
                if (target is ManagedFileEntry) it.busyPaths - target.path else it.busyPaths, false, null, false, null, null, null, error?.message,
                0x1FBF)
        }
        viewModel.refresh()
    }
}

/** The API keys screen's new key (FilterEntryTask 0): stored on the server, then the dialog closes and the keys load again. */
class FilterEntryTask(
    private val provider: FilterProvider,
    private val key: String,
    private val value: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = runCatching {
            val response = ServiceLocator.getApiService().updateEnvVars(EnvVarUpdate(key, value))
            check(response.isSuccessful) { "HTTP ${response.code()}" }
        }.exceptionOrNull()
        provider.state.update {
            if (error == null) it.copy(saving = false, showAddDialog = false, d = "", e = "")
            else it.copy(saving = false, dialogError = error.message)
        }
        if (error == null) provider.loadKeys(true)
    }
}

/** A learning node's edit saved (ViewModelAction 28): the server gets the text; the edit closes, or its error shows. */
class ConfigActionContinuation(
    private val viewModel: LearningNodeViewModel,
    private val state: LearningNodeState,
    private val editText: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = state.detail?.id ?: return
        val error = runCatching {
            val response = ServiceLocator.getApiService().editLearningNode(LearningNodeEditRequest(id, editText))
            check(response.isSuccessful) { "HTTP ${response.code()}" }
        }.exceptionOrNull()
        viewModel.state.update {
            if (error == null) it.copy(saving = false, editText = null, detail = it.detail?.copy(content = editText))
            else it.copy(saving = false, errorMessage = error.message)
        }
    }
}

/** A dialog's state: shown, busy, and its title, text and error. */
class DialogState(
    @JvmField val shown: Boolean = false,
    @JvmField val busy: Boolean = false,
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
    @JvmField val error: String? = null,
) {
    /** What the dialog shows its title and text in. */
    @JvmField
    val owner = LayoutOwner()

    companion object {
        /** A set bit of the mask keeps the current value. */
        @JvmStatic
        fun copy(state: DialogState, shown: Boolean, busy: Boolean, title: String?, text: String?, error: String?, mask: Int) = DialogState(
            if (mask and 1 != 0) state.shown else shown,
            if (mask and 2 != 0) state.busy else busy,
            if (mask and 4 != 0) state.title else title,
            if (mask and 8 != 0) state.text else text,
            if (mask and 16 != 0) state.error else error,
        )
    }
}

class DialogViewModel : ViewModel() {
    @JvmField
    val state = AtomicStateFlow(DialogState())
}

/** The gateway migration's start (ViewModelAction 16): the server starts it; its answer or error is the message. */
class GatewayTask(
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { ServiceLocator.getApiService().startGatewayMigration() }
        viewModel.progress.end()
        val message = result.exceptionOrNull()?.message ?: result.getOrNull()?.let { if (it.isSuccessful) "Migration started" else "HTTP ${it.code()}" }
        val current = viewModel.uiState.value
        viewModel.uiState.value = GatewayState(current.command, current.migrationPlan, current.values).withMessage(message)
    }
}
