// Stand-in for Room's ObservedTableStates under a renamed name: a flag per table, and whether the triggers must be laid again.
package unnamed

import java.util.concurrent.locks.ReentrantLock

class TableObservers(tableCount: Int) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val tableFlags = BooleanArray(tableCount)

    @JvmField
    @Volatile
    var needsSync = true
}
