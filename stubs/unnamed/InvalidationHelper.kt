// Stand-in for Room's trigger-based invalidation tracker: triggers mark each tracked table in a log
// as it is written; a refresh reads and clears the log and emits the names of the tables written.
package unnamed

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class InvalidationHelper(
    val context: DbDispatcher,
    private val shadowTablesMap: LinkedHashMap<String, Set<String>>,
    private val viewTables: LinkedHashMap<String, Set<String>>,
    tableNames: Array<out String>,
    private val useTempTable: Boolean,
) {
    private val tables = tableNames.map { it.lowercase() }

    /** Set once the refresh loop has started. */
    val started = AtomicBoolean(false)

    /** Asked before each refresh whether it may run. */
    var callback: (() -> Boolean)? = null

    /** Which tables are observed, and whether the log and its triggers must be laid (again). */
    @JvmField
    val observers = TableObservers(tables.size)

    /** Set when the log and its triggers must be laid (again) before the next refresh. */
    var needsSync: Boolean
        get() = observers.needsSync
        set(value) {
            observers.needsSync = value
        }

    val requests = Channel<Unit>(Channel.CONFLATED)

    val invalidated = MutableSharedFlow<Set<String>>(extraBufferCapacity = 16)

    fun requestRefresh() {
        requests.trySend(Unit)
    }

    suspend fun refresh(connection: SQLiteConnection) {
        if (callback?.invoke() == false) return
        // Room's refresh (DatabaseQueryCoroutine): the log is read and cleared in a transaction of its own.
        @Suppress("UNCHECKED_CAST")
        val written = DatabaseQueryCoroutine(this).runQuery(connection as Transactor) as Set<String>
        if (written.isNotEmpty()) invalidated.emit(written)
    }

    /** The tables written since the last refresh, and the views over them; the log is cleared. */
    fun load(connection: DatabaseQueryReceiver): Set<String> {
        if (needsSync) {
            sync(connection)
            needsSync = false
        }
        val ids = ArrayList<Int>()
        connection.prepare("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1").use {
            while (it.step()) ids.add(it.getLong(0).toInt())
        }
        if (ids.isEmpty()) return emptySet()
        connection.prepare("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1").use { it.step() }
        val written = ids.map { tables[it] }.toSet()
        // A view counts as written when one of its tables is.
        return written + viewTables.filterValues { it.any(written::contains) }.keys
    }

    private fun sync(connection: SQLiteConnection) {
        val temp = if (useTempTable) "TEMP " else ""
        connection.prepare(
            "CREATE ${temp}TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
        ).use { it.step() }
        tables.forEachIndexed { id, table ->
            connection.prepare("INSERT OR IGNORE INTO room_table_modification_log VALUES (?, 0)").use {
                it.bindLong(1, id.toLong())
                it.step()
            }
            // A table kept in shadow tables is watched through them.
            for (watched in shadowTablesMap[table] ?: setOf(table)) {
                for (operation in listOf("INSERT", "UPDATE", "DELETE")) {
                    connection.prepare(
                        "CREATE ${temp}TRIGGER IF NOT EXISTS `room_table_modification_trigger_${watched}_$operation` " +
                            "AFTER $operation ON `$watched` BEGIN UPDATE room_table_modification_log " +
                            "SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END"
                    ).use { it.step() }
                }
            }
        }
    }
}
