package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource

// 100 MiB
private const val MAX_UPLOAD_BYTES = 104_857_600L

/**
 * Uploads one file picked through a content URI into the folder at path, and reports the outcome
 * only while the browser's generation, load result and current path still match the values
 * captured here.
 */
class UploadFileAction(
    private val vm: FileBrowserViewModel,
    private val path: String,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val generation: Int,
    private val loadResult: LoadResult?,
    private val api: HermesApi
) {
    /**
     * Reads name, size and MIME type on the IO dispatcher, rejects files over the limit, builds
     * the multipart parts and sends them through retryWithBackoff; the finally block clears the
     * upload flags only when no newer generation has started, so a later upload's state is left
     * alone.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val uploadJob = scope.coroutineContext[Job]
        try {
            val file = withContext(vm.ioDispatcher) { readFileInfo(resolver, uri) }
            if (file.size > MAX_UPLOAD_BYTES) throw IOException("Selected file exceeds the upload size limit")
            // A blank path means the root: path "docs" and name "a.txt" give "docs/a.txt", while a
            // blank path gives just "a.txt".
            val uploadPath = if (path.isBlank()) file.name else "$path/${file.name}"
            val pathBody = uploadPath.toRequestBody("text/plain".toMediaTypeOrNull())
            val overwriteBody = "true".toRequestBody("text/plain".toMediaTypeOrNull())
            val uploadBody = UriRequestBody(
                resolver, uri, file.mimeType.toMediaTypeOrNull(), file.size,
                UploadProgress(generation, vm, loadResult, path),
                UploadCancellationCheck(uploadJob, generation, vm)
            )
            val filePart = createFilePart(file.name, uploadBody)
            val result = withContext(vm.ioDispatcher) {
                retryWithBackoff(api, pathBody, overwriteBody, filePart)
            }
            // Only report when the browser still shows the same folder of the same connection
            if (generation == vm.generation && vm.loadResultSource.current() == loadResult && vm.state.value.currentPath == path) {
                when (result) {
                    is SuccessResult -> {
                        // A response that arrived but is not ok is thrown so the catch below shows
                        // it as a failure toast, and no refresh happens.
                        if (!result.value.ok) throw IOException("Gateway refused the upload")
                        vm.state.update { it.copy(toastMessage = "File uploaded") }
                        vm.refresh()
                    }
                    is FailureResult -> {
                        vm.state.update { it.copy(toastMessage = "Failed to upload file: ${result.error.message}") }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a failure
            // toast by the general catch.
            throw e
        } catch (e: Exception) {
            if (generation == vm.generation && vm.loadResultSource.current() == loadResult && vm.state.value.currentPath == path) {
                vm.state.update { it.copy(toastMessage = "Failed to upload file: ${e.message}") }
            }
        } finally {
            // Checked against the generation alone, unlike the toasts, so the flags are cleared
            // even if the folder or connection changed after this upload began.
            if (generation == vm.generation) {
                vm.uploadJob = null
                vm.state.update { it.copy(isUploading = false, uploadProgress = null) }
            }
        }
    }
}

/**
 * Opens a server-sent event stream of changes for one kanban board, installing it on the shared
 * stream only while this generation, board and attempt are still current.
 */
class ConnectKanbanEvents(
    private val stream: KanbanEventStream,
    private val scope: CoroutineScope,
    private val urlBuilderRef: Ref.ObjectRef<GatewayUrlBuilder>,
    private val generation: Int,
    private val board: String,
    private val attemptRef: Ref.IntRef,
    private val onStatus: (String) -> Unit,
    private val sinceRef: Ref.ObjectRef<Long?>,
    private val onEvent: (String) -> Unit
) {
    /**
     * Without a stored token it launches KanbanReconnect instead of connecting; otherwise it
     * builds the events URL with the token as a query parameter and an optional since value,
     * creates the source with a KanbanEventListener, then swaps it in under the lock.
     */
    suspend operator fun invoke() {
        val token = TokenStore.tokens.load()
        // Give up if another connection attempt has replaced this one meanwhile
        synchronized(stream.lock) {
            if (!stream.isCurrent(generation, board) || attemptRef.element != stream.attempt) return
        }
        if (!token.isNullOrBlank()) {
            var tokenParam = AppSettings.current().gateway.tokenQueryName
            if (tokenParam.isBlank()) {
                tokenParam = "token"
            }
            val query = buildMap {
                put("board", board)
                sinceRef.element?.let { put("since", it.toString()) }
            }
            val url = urlBuilderRef.element.buildUrl("api/plugins/kanban/events", tokenParam, token, query)
            // Redacted copy of the URL with the token masked; the result is not used further
            UrlRedaction.tokenQuery.replace(url, "$1=REDACTED")
            val request = Request.Builder().url(url).build()
            var staleSource: EventSource? = stream.eventSourceFactory.value.newEventSource(
                request,
                KanbanEventListener(stream, scope, generation, board, attemptRef, onStatus, onEvent)
            )
            // Install the new source if still current; whichever source is left over gets cancelled
            synchronized(stream.lock) {
                if (stream.isCurrent(generation, board) && attemptRef.element == stream.attempt) {
                    val previous = stream.eventSource
                    stream.eventSource = staleSource
                    // If the check fails, staleSource still holds the freshly created source, so
                    // that source is discarded rather than installed.
                    staleSource = previous
                }
            }
            // Cancelling outside the synchronized block keeps the lock held only for the swap.
            staleSource?.cancel()
        } else {
            scope.launch(block = KanbanReconnect(stream, generation, attemptRef, board, onStatus))
        }
    }
}
