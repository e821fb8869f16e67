package unnamed

import androidx.lifecycle.ViewModel

/** An app update's download and install: what is offered, how far it got, and its error. */
data class UpdateUiState(
    @JvmField val checking: Boolean = false,
    @JvmField val latestVersion: String? = null,
    @JvmField val versionCode: Int = 0,
    @JvmField val progress: Int = 0,
    @JvmField val downloadedBytes: Int = 0,
    @JvmField val totalBytes: Int = 0,
    @JvmField val downloading: Boolean = false,
    @JvmField val downloadUrl: String? = null,
    @JvmField val notes: String? = null,
    @JvmField val fileName: String? = null,
    @JvmField val checksum: String? = null,
    @JvmField val filePath: String? = null,
    @JvmField val attempts: Int = 0,
    @JvmField val publishedAt: String? = null,
    @JvmField val channel: String? = null,
    @JvmField val installerPackage: String? = null,
    @JvmField val status: String? = null,
    @JvmField val installing: Boolean = false,
    @JvmField val installed: Boolean = false,
    @JvmField val error: String? = null,
) {
    companion object {
        /** copy with a mask: a set bit keeps the current field. */
        @JvmStatic
        fun `copy$default`(
            s: UpdateUiState, checking: Boolean, latestVersion: String?, versionCode: Int, progress: Int, downloadedBytes: Int,
            totalBytes: Int, downloading: Boolean, downloadUrl: String?, notes: String?, fileName: String?, checksum: String?,
            filePath: String?, attempts: Int, publishedAt: String?, channel: String?, installerPackage: String?, status: String?,
            installing: Boolean, installed: Boolean, error: String?, mask: Int,
        ) = UpdateUiState(
            if (mask and 1 != 0) s.checking else checking,
            if (mask and 2 != 0) s.latestVersion else latestVersion,
            if (mask and 4 != 0) s.versionCode else versionCode,
            if (mask and 8 != 0) s.progress else progress,
            if (mask and 16 != 0) s.downloadedBytes else downloadedBytes,
            if (mask and 32 != 0) s.totalBytes else totalBytes,
            if (mask and 64 != 0) s.downloading else downloading,
            if (mask and 128 != 0) s.downloadUrl else downloadUrl,
            if (mask and 256 != 0) s.notes else notes,
            if (mask and 512 != 0) s.fileName else fileName,
            if (mask and 1024 != 0) s.checksum else checksum,
            if (mask and 2048 != 0) s.filePath else filePath,
            if (mask and 4096 != 0) s.attempts else attempts,
            if (mask and 8192 != 0) s.publishedAt else publishedAt,
            if (mask and 16384 != 0) s.channel else channel,
            if (mask and 32768 != 0) s.installerPackage else installerPackage,
            if (mask and 65536 != 0) s.status else status,
            if (mask and 131072 != 0) s.installing else installing,
            if (mask and 262144 != 0) s.installed else installed,
            if (mask and 524288 != 0) s.error else error,
        )
    }
}

/** The app update's view model: its state (SuspendAction2 7 dismisses its error). */
class UpdateInstaller : ViewModel() {
    @JvmField
    val state = p36(UpdateUiState())
}
