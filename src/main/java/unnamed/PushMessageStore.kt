package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The push messages received, kept in the "push_messages" table of push_messages.db. */
object PushMessageStore {
    @Volatile
    private var helper: SQLiteOpenHelper? = null

    fun open(context: Context) {
        synchronized(this) {
            if (helper == null) helper = Helper(context.applicationContext)
        }
    }

    /** Saves [message] and gives it back with its row id. */
    fun insert(message: PushMessage): PushMessage {
        val values = ContentValues().apply {
            put("id", message.id)
            put("received_at", message.receivedAt)
            put("title", message.title)
            put("body", message.body)
            put("extra", message.extra)
            put("profile", message.profile)
            put("session_id", message.sessionId)
            put("read", if (message.read) 1 else 0)
        }
        val db = checkNotNull(helper) { "PushMessageStore is not open" }.writableDatabase
        return message.copy(rowId = db.insertOrThrow("push_messages", null, values))
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "push_messages.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE push_messages (row_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT NOT NULL, " +
                    "received_at INTEGER NOT NULL, title TEXT NOT NULL, body TEXT NOT NULL, extra TEXT, " +
                    "profile TEXT, session_id TEXT, read INTEGER NOT NULL DEFAULT 0)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
