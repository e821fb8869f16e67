package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.brilevik.hermesdroid.data.model.ManagedFileActionResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A picked file as the upload reads it: its name, MIME type and size in bytes (-1 when unknown). */
class PickedFile(val name: String, val mimeType: String, val size: Long) {
    /** The name under the one the backup import reads. */
    val fileName: String get() = name
}

/** The picked file's name, type and size, from its content provider (or the file itself). */
fun readFileInfo(resolver: ContentResolver, uri: Uri): PickedFile {
    var name = uri.lastPathSegment ?: "upload"
    var size = -1L
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 && !cursor.isNull(it) }?.let { name = cursor.getString(it) }
            cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !cursor.isNull(it) }?.let { size = cursor.getLong(it) }
        }
    }
    if (size < 0 && uri.scheme == "file") size = java.io.File(uri.path!!).length()
    return PickedFile(name, resolver.getType(uri) ?: "application/octet-stream", size)
}

/** The upload's progress as the browser shows it, while the upload is still the browser's current one. */
class UploadProgress(private val generation: Int, private val vm: FileBrowserViewModel, private val loadResult: LoadResult?, private val path: String) : (Long, Long) -> Unit {
    override fun invoke(written: Long, total: Long) {
        if (total <= 0 || generation != vm.generation) return
        vm.state.update { it.copy(uploadProgress = written.toFloat() / total) }
    }
}

/** Stops the upload's body once its job is cancelled or a newer upload has replaced it. */
class UploadCancellationCheck(private val job: Job?, private val generation: Int, private val vm: FileBrowserViewModel) : () -> Unit {
    override fun invoke() {
        if (job?.isActive == false || generation != vm.generation) throw IOException("Upload cancelled")
    }
}

/** The picked file streamed as a request body, reporting its progress (bytes written, size) as it goes and checking before each read that it is still wanted. */
open class UriRequestBody(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val type: MediaType?,
    private val size: Long,
    private val progress: (Long, Long) -> Unit,
    private val cancellation: () -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = type

    override fun contentLength(): Long = size

    override fun writeTo(sink: BufferedSink) {
        val input = resolver.openInputStream(uri) ?: throw IOException("Cannot read the selected file")
        input.source().use { source ->
            var written = 0L
            while (true) {
                cancellation()
                val read = source.read(sink.buffer, 8192)
                if (read < 0) break
                sink.emit()
                written += read
                progress(written, size)
            }
        }
    }
}

/** The backup import's body (FileImportCoroutine): the file's bytes written reported, and the view model's progress ticker running while it writes. */
class ContentUriRequestBody(resolver: ContentResolver, uri: Uri, type: MediaType?, size: Long, onProgress: (Long) -> Unit, private val ticker: () -> Job) :
    UriRequestBody(resolver, uri, type, size, { written, _ -> onProgress(written) }, {}) {
    override fun writeTo(sink: BufferedSink) {
        val job = ticker()
        try {
            super.writeTo(sink)
        } finally {
            job.cancel()
        }
    }
}

/** The multipart part that carries the file under its name. */
fun createFilePart(name: String, body: RequestBody): MultipartBody.Part = MultipartBody.Part.createFormData("file", name, body)

/** POST api/files/upload-stream, with the retries the other calls make (5xx, 429 and retryable I/O failures). */
internal suspend fun retryWithBackoff(api: HermesApi, path: RequestBody, overwrite: RequestBody, file: MultipartBody.Part): ApiResult<ManagedFileActionResponse> {
    val maxAttempts = 2
    var lastException: IOException? = null
    for (attempt in 0..maxAttempts) {
        try {
            val response = api.uploadFileStream(path, overwrite, file)
            val body = response.body()
            if (response.isSuccessful && body != null) return SuccessResult(body)
            val code = response.code()
            if ((code in 500..599 || code == 429) && attempt < maxAttempts) {
                delay(backoffDelay((1 shl attempt) * 500L))
                continue
            }
            return FailureResult(httpError(code, runCatching { response.errorBody()?.string() }.getOrNull()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            lastException = e
            if (attempt == maxAttempts || !isRetryable(e)) return FailureResult(NetworkException("Network connection failure: ${e.message}", e))
            delay(backoffDelay((1 shl attempt) * 500L))
        }
    }
    return FailureResult(NetworkException("Network connection failure after $maxAttempts attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
}

/** FilesUiState's copy for the upload's fields and the toast; every other field is kept. */
fun FilesUiState.copy(
    isUploading: Boolean = this.isUploading,
    uploadProgress: Float? = this.uploadProgress,
    toastMessage: String? = this.toastMessage,
): FilesUiState = FilesUiState.`copy$default`(
    this, null, null, null, null, false, null, null, false, null, isUploading, uploadProgress, null, null, toastMessage,
    (512 or 1024 or 8192).inv(),
)
