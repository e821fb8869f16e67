// Stand-in for androidx.sqlite's AndroidSQLiteDriver connection: statements run on an android SQLiteDatabase.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class AndroidConnection(private val db: SQLiteDatabase) : SQLiteConnection, Transactor {
    override fun prepare(sql: String): SQLiteStatement = Statement(db, sql)

    override fun check(): Boolean = db.inTransaction()

    override suspend fun runInTransaction(type: TransactionType, block: suspend (DatabaseQueryReceiver) -> Any?): Any? {
        if (type == TransactionType.EXCLUSIVE) db.beginTransaction() else db.beginTransactionNonExclusive()
        try {
            return block(this).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    private class Statement(private val db: SQLiteDatabase, private val sql: String) : SQLiteStatement {
        private val args = ArrayList<Any?>()
        private var cursor: Cursor? = null

        override fun bindLong(index: Int, value: Long) {
            while (args.size < index) args.add(null)
            args[index - 1] = value
        }

        override fun bindText(index: Int, value: String) = bind(index, value)

        override fun bindNull(index: Int) = bind(index, null)

        private fun bind(index: Int, value: Any?) {
            while (args.size < index) args.add(null)
            args[index - 1] = value
        }

        override fun step(): Boolean {
            val query = sql.trimStart().let { it.startsWith("SELECT", true) || it.startsWith("PRAGMA", true) }
            if (!query) {
                db.execSQL(sql, args.toTypedArray())
                return false
            }
            val rows = cursor ?: db.rawQuery(sql, args.map { it.toString() }.toTypedArray()).also { cursor = it }
            return rows.moveToNext()
        }

        override fun getLong(index: Int): Long = cursor!!.getLong(index)

        override fun getText(index: Int): String = cursor!!.getString(index)

        override fun isNull(index: Int): Boolean = cursor!!.isNull(index)

        override fun close() {
            cursor?.close()
        }
    }
}
