package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ManagedFileEntry
import com.brilevik.hermesdroid.data.model.ManagedFilesListResponse
import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The files screen's view model: the server's managed files, one folder at a time. */
class FileBrowserViewModel : ViewModel() {
    val uiState = p36(
        FilesUiState("", null, emptyList<Any?>(), emptyList<Any?>(), false, null, emptySet<Any?>(), false, "", false, null, null, null, null),
    )

    /** The state under the name the file rows' actions write it by. */
    @JvmField
    val state: p36<FilesUiState> = uiState

    private var loadJob: Job? = null

    /** Where an upload reads the picked file. */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Counts the uploads started: only the newest one reports and clears the upload's state. */
    @Volatile
    var generation = 0

    /** The server session an upload was started for (it reports only while that one is current). */
    val loadResultSource = FingerprintStore

    /** The upload that runs. */
    var uploadJob: Job? = null

    /** Uploads the picked file into the folder shown (UploadFileAction); a new upload replaces one that runs. */
    fun upload(uri: Uri, resolver: ContentResolver) {
        uploadJob?.cancel()
        val generation = ++generation
        val path = uiState.value.currentPath
        val session = loadResultSource.current() as LoadResult?
        uiState.update { it.copy(isUploading = true, uploadProgress = 0f) }
        uploadJob = viewModelScope.launch { UploadFileAction(this@FileBrowserViewModel, path, resolver, uri, generation, session, ServiceLocator.getApiService())(this) }
    }

    companion object {
        /** openDirectory with its defaults, as the file rows call it: navigate to [path]. */
        @JvmStatic
        @JvmName("openDirectory\$default")
        @Suppress("UNUSED_PARAMETER")
        fun openDirectoryDefault(viewModel: FileBrowserViewModel, path: String, mask: Int) = viewModel.navigate(path)

        /** openFile with its defaults, as go up (ViewModelAction 2 and 5) calls it on the parent folder: navigate to [path]. */
        @JvmStatic
        @JvmName("openFile")
        @Suppress("UNUSED_PARAMETER")
        fun openFileDefault(viewModel: FileBrowserViewModel, path: String, mask: Int) = viewModel.navigate(path)

        /** The folders from the root down to [path], each by its whole path ("a", "a/b" …). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun buildCrumbs(viewModel: FileBrowserViewModel, path: String): List<String> =
            path.split('/').filter { it.isNotEmpty() }.runningReduce { parent, name -> "$parent/$name" }
    }

    /** Lists the folder shown again. */
    fun refresh() = navigate(uiState.value.currentPath)

    /** Closes the delete confirmation (deleteTarget). */
    fun dismiss() = uiState.update { FilesUiState.`copy$default`(it, null, null, null, null, false, null, null, false, null, false, null, null, null, null, 0x37FF) }

    /** Marks the file as opening; the files list opens it with its context (EntryLoader). */
    fun openFile(path: String) = uiState.update { FilesUiState.`copy$default`(it, null, null, null, null, false, null, null, false, null, false, null, null, path, null, 0x2FFF) }

    /** Opens folder [path] ("" for the root) and lists it; a listing for a folder left meanwhile is dropped. */
    fun navigate(path: String) {
        uiState.update { it.copy(currentPath = path, isLoading = true, errorMessage = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = try {
                val response = ServiceLocator.getApiService().listManagedFiles(path)
                if (response.isSuccessful) response.body() ?: ManagedFilesListResponse(path) else "HTTP ${response.code()}"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.message ?: "Request failed"
            }
            if (uiState.value.currentPath != path) return@launch
            uiState.update {
                if (result is ManagedFilesListResponse) it.copy(parentPath = result.parent, entries = result.entries, isLoading = false)
                else it.copy(isLoading = false, errorMessage = result as String)
            }
        }
    }
}

/** Opens a file the files list was tapped on: its text is read, then the opener shows it; the opening mark clears either way. */
class EntryLoader(
    private val viewModel: FileBrowserViewModel,
    private val opener: EntryOpener,
    private val entry: ManagedFileEntry,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val content = try {
            ServiceLocator.getApiService().readManagedFile(entry.path).body()?.content
        } catch (e: java.io.IOException) {
            null
        }
        viewModel.uiState.update { FilesUiState.`copy$default`(it, null, null, null, null, false, null, null, false, null, false, null, null, null, if (content == null) "Could not open ${entry.name}" else null, 0x0FFF) }
        if (content != null) opener.open(content)
    }
}

/** Shows an opened file's text with the device's viewer for plain text. */
class EntryOpener(private val viewModel: FileBrowserViewModel, private val entry: ManagedFileEntry, private val context: android.content.Context, kind: Int) {
    fun open(content: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TITLE, entry.name).putExtra(android.content.Intent.EXTRA_TEXT, content)
        context.startActivity(android.content.Intent.createChooser(intent, entry.name).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The files screens' handlers for opened files. */
class FileHandlers

object FileBrowserScreens {
    @JvmField
    val handlers: FileHandlers = FileHandlers()
}

/** Kotlin's named-argument copy of FilesUiState for the fields the files jobs change; every other field is kept. */
fun FilesUiState.copy(
    currentPath: String = this.currentPath,
    parentPath: String? = this.parentPath,
    crumbs: List<*>? = this.crumbs,
    entries: List<ManagedFileEntry> = @Suppress("UNCHECKED_CAST") (this.entries as List<ManagedFileEntry>),
    isLoading: Boolean = this.isLoading,
    errorMessage: String? = this.errorMessage,
): FilesUiState = FilesUiState.`copy$default`(
    this, currentPath, parentPath, crumbs, entries, isLoading, errorMessage, null, false, null, false, null, null, null, null,
    (1 or 2 or 4 or 8 or 16 or 32).inv(),
)
