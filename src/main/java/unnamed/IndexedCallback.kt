package unnamed

/** A callback chosen by [kind]. */
class IndexedCallback(@JvmField val kind: Int)
