/*
 * Uploads a user-picked file to the import endpoint and reflects the outcome in the view model's
 * UI state. The file's name, size and MIME type are read on the view model's IO dispatcher, and
 * anything over the size cap is rejected before a request is built. The file is streamed through
 * ContentUriRequestBody, which is given two callbacks: one reports bytes written and one starts
 * the upload ticker. The outcome is applied only while requestId still equals pendingCount and the
 * profile is unchanged. The final cleanup runs only for the latest request.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.brilevik.hermesdroid.data.model.ActionResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CoroutineScope.FileImportCoroutine(
    viewModel: ReceiptViewModel,
    contentResolver: ContentResolver,
    fileUri: Uri,
    requestId: Int,
    profileKey: LoadResult,
    importRepository: HermesApi,
    targetUrl: String,
) {
    try {
        val upload = withContext(viewModel.ioDispatcher) { viewModel.readUploadFile(contentResolver, fileUri) }
        // Uploads are capped at 100 MiB.
        if (upload.size > 100 * 1024 * 1024) {
            throw IOException("Selected file exceeds the upload size limit")
        }
        // This text/plain part holding "false" is passed as the first argument of importFile,
        // ahead of the file part.
        val inMemory = "false".toRequestBody("text/plain".toMediaTypeOrNull())
        val fileMediaType = upload.mimeType.toMediaTypeOrNull()
        // Each progress update is tagged with this request's id and profile key, so the view model
        // can tell which import it belongs to.
        val reportProgress = { bytesWritten: Long ->
            viewModel.updateUploadProgress(requestId, profileKey, bytesWritten)
        }
        // Here, this is the receiving CoroutineScope, so a ticker started through this callback
        // runs in the caller's scope.
        val progressTicker = { viewModel.startUploadTicker(this, requestId) }
        val fileBody = ContentUriRequestBody(contentResolver, fileUri, fileMediaType, upload.size, reportProgress, progressTicker)
        val filePartBody = createFilePart(upload.fileName, fileBody)
        val result = withContext(viewModel.ioDispatcher) {
            importRepository.importFile(inMemory, filePartBody, targetUrl)
        }
        // Ignore the outcome when a newer import was started or the profile changed meanwhile.
        if (requestId != viewModel.pendingCount || viewModel.stateEvents.current() != profileKey) return
        when (result) {
            is SuccessResult -> {
                // A null ok counts as failure, the same as false.
                if (result.data.ok == true) {
                    result.data.name?.let { viewModel.selectItem(it) }
                    viewModel.uiState.update { state ->
                        state.copy(errorMessage = "Import started", pendingImport = null)
                    }
                } else {
                    viewModel.uiState.update { state ->
                        state.copy(errorMessage = "Import failed")
                    }
                }
            }
            is FailureResult -> {
                viewModel.uiState.update { state ->
                    state.copy(errorMessage = "Import failed: ${result.error.message}")
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failure from a superseded request, or from one whose profile has changed, is dropped
        // silently.
        if (requestId != viewModel.pendingCount || viewModel.stateEvents.current() != profileKey) return
        viewModel.uiState.update { state ->
            state.copy(errorMessage = "Import failed: ${e.message}")
        }
    } finally {
        // Only the newest request clears the job and progress. If an older request finishing late
        // did this, it would hide a newer import's progress.
        if (requestId == viewModel.pendingCount) {
            viewModel.actionJob = null
            viewModel.uiState.update { it.copy(isImporting = false, importProgress = null) }
        }
    }
}
