package unnamed

/** A release as its card shows it: its name and where it is published. */
data class ReleaseEntry(
    @JvmField val name: String,
    @JvmField val url: String? = null,
)
