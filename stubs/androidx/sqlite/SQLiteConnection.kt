// Stand-in for androidx.sqlite's SQLiteConnection (not served here): a connection that prepares statements.
package androidx.sqlite

interface SQLiteConnection {
    fun prepare(sql: String): SQLiteStatement
}
