package com.brilevik.hermesdroid.notification

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.Connections
import unnamed.h85

/** Sends the reply typed into a chat notification to its session, then takes the notification down. */
class NotificationReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val sessionId = intent.getStringExtra("extra_session_id") ?: return
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(h85.KEY)?.toString()
        if (text.isNullOrBlank()) return
        Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to text), 30_000L)
        context.getSystemService(NotificationManager::class.java)?.cancel(2)
    }
}
