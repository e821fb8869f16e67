/*
 * Opens a SQLiteConnection from a string argument and reports whether a connection pool is
 * present.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface SqliteConnectionProvider {
    boolean hasConnectionPool();

    SQLiteConnection open(String str);
}
