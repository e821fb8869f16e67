// Stand-in for Room's DBUtil: runs a block with the database's connection on the database's thread.
package unnamed

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.withContext

object DatabaseCalls {
    /** Runs block with the connection; inTransaction wraps it in a transaction. */
    @JvmStatic
    suspend fun <R> perform(db: DbDispatcher, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        if (inTransaction) {
            db.withTransaction { block(db.connection) }
        } else {
            withContext(db.queryDispatcher) { block(db.connection) }
        }

    @JvmStatic
    suspend fun <R> performInTransaction(db: DbDispatcher, block: suspend () -> R): R = db.withTransaction(block)
}
