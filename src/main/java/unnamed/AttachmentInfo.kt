package unnamed

/** A picked file to upload: its shown name, MIME type and size in bytes (-1 when unknown). */
data class AttachmentInfo(
    @JvmField val displayName: String,
    @JvmField val mimeType: String,
    @JvmField val size: Long,
)
