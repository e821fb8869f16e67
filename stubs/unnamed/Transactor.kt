// Stand-in for Room's Transactor and its transaction types (not served here): a connection that
// tells whether it is in a transaction and runs a block in one. DatabaseQueryCoroutine names it
// ReleasePage, a name the first commit gives a data class too, so its line says Transactor.
package unnamed

import androidx.sqlite.SQLiteConnection

interface Transactor {
    /** inTransaction. */
    fun check(): Boolean

    suspend fun runInTransaction(type: TransactionType, block: suspend (DatabaseQueryReceiver) -> Any?): Any?
}

enum class TransactionType { DEFERRED, IMMEDIATE, EXCLUSIVE }

/** The connection a transaction's block runs on. */
typealias DatabaseQueryReceiver = SQLiteConnection
