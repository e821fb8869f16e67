package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A chat attachment's save into the device's Download/Hermes folder (MediaStoreDownloadLambda's pieces).

/** When a download starts: after [delayMillis]. */
class DownloadConfig(@JvmField val delayMillis: Long)

/** Starts the save of the file at [source] into Download/Hermes, [kind] being the device's SDK level. */
class MediaDownloader(private val context: Context, private val source: String) {
    fun start(scope: CoroutineScope, kind: Int, displayName: String, onProgress: () -> Unit, onComplete: () -> Unit) {
        scope.launch {
            MediaStoreDownloadLambda(kind, context, displayName, "Download/Hermes", source) { _, _, _ -> onProgress() }.run(this)
            onComplete()
        }
    }
}

/** What makes a new download's media store entry (RespondToConnectionFunction's default case). */
object DownloadStore

/**
 * Copies the file at [source] (a content or file URI) into a download's stream, telling
 * [onProgress] the file's name, the bytes copied so far and its size.
 */
class DownloadFileWriter(
    @JvmField val source: String,
    private val displayName: String,
    private val onProgress: (Any?, Any?, Any?) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    continuation: Any?,
) {
    /** The file's size in bytes, when its provider tells it. */
    val size: Long?
        get() {
            val uri = Uri.parse(source)
            if (uri.scheme == "file") return uri.path?.let { java.io.File(it).length() }
            return context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        }

    fun write(out: OutputStream): Long {
        val total = size
        var copied = 0L
        val input = context.contentResolver.openInputStream(Uri.parse(source)) ?: throw IOException("Cannot read $displayName")
        input.use {
            val buffer = ByteArray(8192)
            while (true) {
                val read = it.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
                copied += read
                onProgress(displayName, copied, total)
            }
        }
        return copied
    }
}

/**
 * Saves [writer]'s file as [displayName] under [relativePath] of the media store's downloads: the
 * entry is made pending (hidden), written, then shown; a failed write leaves no entry. Its result
 * is the new entry's URI.
 */
class DownloadWorker(
    private val displayName: String,
    private val relativePath: String,
    private val writer: DownloadFileWriter,
    private val context: Context,
    continuation: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val resolver = context.contentResolver
        val type = resolver.getType(Uri.parse(writer.source))
            ?: java.net.URLConnection.guessContentTypeFromName(displayName) ?: "application/octet-stream"
        val values = RespondToConnectionFunction(3, DownloadStore, DownloadStore::class.java, "newDownload",
            "newDownload(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;)Landroid/content/ContentValues;", 0, 0, 6)
            .invoke(displayName, type, writer.size) as ContentValues
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        val entry = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: throw IOException("The media store made no entry for $displayName")
        try {
            (resolver.openOutputStream(entry) ?: throw IOException("Cannot write $displayName")).use { writer.write(it) }
            resolver.update(entry, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        } catch (e: Exception) {
            resolver.delete(entry, null, null)
            throw e
        }
        return entry
    }
}
