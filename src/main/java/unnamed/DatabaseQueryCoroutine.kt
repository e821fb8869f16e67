/*
 * Loads a set inside an immediate transaction through the repository. It returns an empty set when
 * the receiver's check passes or the database throws SQLException.
 */
package unnamed

import android.database.SQLException

internal class DatabaseQueryCoroutine(
    private val repository: InvalidationHelper,
) {
    suspend fun runSingle(receiver: DatabaseQueryReceiver): Any? {
        return repository.load(receiver)
    }

    suspend fun runQuery(receiver: Transactor): Set<*> {
        if (receiver.check()) {
            return emptySet<Any>()
        }
        return try {
            receiver.runInTransaction(TransactionType.IMMEDIATE) { runSingle(it) } as Set<*>
        } catch (e: SQLException) {
            emptySet<Any>()
        }
    }
}
