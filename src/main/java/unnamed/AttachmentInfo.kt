package unnamed

/** A picked file to upload: its shown name, MIME type and size in bytes (-1 when unknown). */
data class AttachmentInfo(
    @JvmField val displayName: String,
    @JvmField val mimeType: String,
    @JvmField val size: Long,
)

/** A file picked in the chat ([uri], with its [info]), staged to go with the next prompt (ChatUiState.pendingAttachments). */
data class StagedAttachment(
    @JvmField val uri: android.net.Uri,
    @JvmField val info: AttachmentInfo,
)
