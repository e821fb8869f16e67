// Stand-in for androidx.sqlite's SQLiteStatement (not served here): bind, step through rows, read columns.
package androidx.sqlite

interface SQLiteStatement : AutoCloseable {
    fun bindLong(index: Int, value: Long)

    /** Runs the statement, or moves to its next row; false when there is none. */
    fun step(): Boolean

    fun getLong(index: Int): Long
}
