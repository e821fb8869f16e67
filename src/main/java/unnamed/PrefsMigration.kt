package unnamed

/** A stored setting that applies to every URL under its source's address (the label). */
class PrefsMigration(@JvmField val source: Source) {
    class Source(val label: String)

    fun accepts(url: ActionSink): Boolean {
        val text = url.toString()
        val label = source.label
        if (!text.startsWith(label)) return false
        if (label.isEmpty() || text.length == label.length || label.endsWith("/")) return true
        return text[label.length] in "/?#"
    }
}

/** The URL-scoped settings; the one for a URL is the accepting entry with the longest address. */
object PrefsMigrator {
    @JvmField
    val migrators: MutableList<PrefsMigration> = java.util.concurrent.CopyOnWriteArrayList()
}
