// Stand-in for androidx.sqlite's SQLiteStatement (not served here): bind, step through rows, read columns.
package androidx.sqlite

interface SQLiteStatement : AutoCloseable {
    fun bindLong(index: Int, value: Long)

    fun bindText(index: Int, value: String)

    fun bindNull(index: Int)

    /** Runs the statement, or moves to its next row; false when there is none. */
    fun step(): Boolean

    fun getLong(index: Int): Long

    fun getText(index: Int): String

    fun isNull(index: Int): Boolean
}
