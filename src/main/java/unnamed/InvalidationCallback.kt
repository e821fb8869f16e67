package unnamed

/**
 * The invalidation tracker's callbacks by variant: 0 has the tracker lay its log and triggers again
 * before its next refresh, 1 asks for a refresh, and 2 (asked through [invoke]) lets a
 * refresh run only while the database is open.
 */
internal class InvalidationCallback(private val owner: TableInvalidationTracker, private val variant: Int) :
    Runnable, () -> Boolean {
    override fun run() {
        when (variant) {
            0 -> owner.tracker.needsSync = true
            1 -> owner.tracker.requestRefresh()
            else -> throw UnsupportedOperationException("variant $variant is asked, not run")
        }
    }

    override fun invoke(): Boolean = !owner.tracker.context.lifecycle.flag.get()
}
