package unnamed

import androidx.sqlite.SQLiteConnection
import com.brilevik.hermesdroid.data.local.HermesDatabase_Impl
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Owns the database's table invalidation tracker and starts its refresh loop once.
 */
internal class TableInvalidationTracker(
    private val database: HermesDatabase_Impl,
    shadowTablesMap: LinkedHashMap<String, Set<String>>,
    viewTables: LinkedHashMap<String, Set<String>>,
    vararg tableNames: String,
) {
    val tracker: InvalidationHelper = InvalidationHelper(
        database,
        shadowTablesMap,
        viewTables,
        tableNames,
        database.trackerOptions
    ).apply {
        callback = InvalidationCallback(this@TableInvalidationTracker, 2)
    }

    private val refreshRunnable = InvalidationCallback(this, 1)

    private val observerRunnable = InvalidationCallback(this, 0)

    private val lock = Any()

    /** The lock a trigger reset holds, and the tracker whose observers it resets. */
    @JvmField
    val syncLock: Any = lock

    @JvmField
    val core: InvalidationHelper = tracker

    private val pendingCount = AtomicInteger(0)

    /** Refreshes the shared tracker over the given connection. */
    suspend fun refreshTables(connection: androidx.sqlite.SQLiteConnection) {
        tracker.refresh(connection)
        synchronized(lock) {
        }
    }

    fun start() {
        // Once the lifecycle flag is set, start does nothing.
        if (!database.lifecycle.flag.get()) {
            val tracker = tracker
            val callback = observerRunnable
            val callback2 = refreshRunnable
            // Only the first call starts the refresh loop.
            if (tracker.started.compareAndSet(false, true)) {
                callback.run()
                val coroutineScope = tracker.context.scope
                coroutineScope.launch(
                    RefreshContext(),
                    block = PrefsMigrator3(tracker, callback2, null, 8)
                )
                return
            }
        }
    }
}
