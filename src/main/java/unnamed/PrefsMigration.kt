package unnamed

/** A stored setting that applies to every URL under its source's address (the label). */
class PrefsMigration(@JvmField val source: Source) {
    class Source(val label: String)

    fun accepts(url: ActionSink): Boolean = url.toString().startsWith(source.label)
}

/** The URL-scoped settings; the one for a URL is the accepting entry with the longest address. */
object PrefsMigrator {
    @JvmField
    val migrators: MutableList<PrefsMigration> = java.util.concurrent.CopyOnWriteArrayList()
}
