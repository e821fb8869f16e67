/*
 * Two suspendable download steps. The first waits for the configured delay, then starts the
 * downloader with the same scope, kind, name and callbacks. The second, on API 29 or later, builds
 * a file writer from the pending value, name and progress callback, then runs a download worker on
 * the IO dispatcher and returns its result.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the configured delay, then hands the download over to the downloader.
internal class DelayedDownloadLambda(
    private val downloadConfig: DownloadConfig,
    private val downloader: MediaDownloader,
    private val scope: CoroutineScope,
    private val kind: Int,
    private val displayName: String,
    private val onProgress: () -> Unit,
    private val onComplete: () -> Unit,
) {

    suspend fun run() {
        delay(downloadConfig.delayMillis)
        downloader.start(scope, kind, displayName, onProgress, onComplete)
    }
}

// Writes a download straight into MediaStore.Downloads, which is only available from API 29.
internal class MediaStoreDownloadLambda(
    private val sdkInt: Int,
    private val context: Context,
    private val displayName: String,
    private val relativePath: String,
    private val pending: String,
    private val onProgress: (Any?, Any?, Any?) -> Unit,
) {

    suspend fun run(scope: CoroutineScope): Any? {
        if (sdkInt >= 29) {
            val writer = DownloadFileWriter(pending, displayName, onProgress, context, scope, null)
            return withContext(Dispatchers.IO, DownloadWorker(displayName, relativePath, writer, context, null, 3))
        }
        // Below API 29 this throws IllegalStateException, so callers must pick another path on
        // older devices.
        error("Direct MediaStore.Downloads requires API 29+")
    }
}
