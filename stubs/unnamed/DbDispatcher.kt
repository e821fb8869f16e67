// Stand-in for Room's RoomDatabase: an android SQLite database whose work runs on one thread of its own.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

abstract class DbDispatcher(context: Context, private val name: String?, version: Int) : SqliteConnectionProvider {
    private val helper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) = createAllTables(db)

        // One schema version so far: nothing to migrate.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }
    private val executor = Executors.newSingleThreadExecutor()

    val lifecycle = CloseBarrier()

    /** Whether the invalidation log is a TEMP table, kept with the connection only. */
    val trackerOptions = true

    /** The database's own thread, where every query and transaction runs. */
    val queryDispatcher = executor.asCoroutineDispatcher()

    val scope = CoroutineScope(SupervisorJob() + queryDispatcher)

    /** The scope and connections under the names Room's close (StateMachineStep 0) reads. */
    @JvmField
    val coroutineScope: CoroutineContextHolder? = CoroutineContextHolder(scope.coroutineContext)

    @JvmField
    val connectionManager: DbConnections? = DbConnections(AutoCloseable { helper.close(); executor.shutdown() })

    /** Stops the invalidation tracking: the database counts as closed. */
    fun stopObserving() = lifecycle.flag.set(true)

    val connection: SQLiteConnection by lazy { open(name ?: ":memory:") }

    /** Room's driver: one android SQLite connection, no pool. */
    override fun hasConnectionPool(): Boolean = false

    override fun open(str: String): SQLiteConnection = AndroidConnection(helper.writableDatabase)

    /** Runs block in one transaction (RoomDatabase.withTransaction); a nested one joins the outer. */
    suspend fun <R> withTransaction(block: suspend () -> R): R = withContext(queryDispatcher) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    protected abstract fun createAllTables(db: SQLiteDatabase)

    fun close() {
        lifecycle.flag.set(true)
        scope.cancel()
        helper.close()
        executor.shutdown()
    }
}
