package com.brilevik.hermesdroid.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import unnamed.DbDispatcher

/** The app's local database: the chat messages kept on the phone. */
class HermesDatabase_Impl(context: Context) : DbDispatcher(context, "hermes.db", 1) {
    override fun createAllTables(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS chat_messages (id TEXT NOT NULL PRIMARY KEY, session_id TEXT, role TEXT NOT NULL, content TEXT, " +
                "source_id TEXT, content_type TEXT, status TEXT, is_sending INTEGER NOT NULL, seq_id INTEGER NOT NULL, " +
                "anchor_seq INTEGER)"
        )
    }
}
