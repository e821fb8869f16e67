package com.brilevik.hermesdroid.notification

import android.app.Notification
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
        if (text.isNullOrBlank()) {
            repost(context, sessionId)
            return
        }
        Connections.client.call("prompt.submit", mapOf("session_id" to sessionId, "text" to text), 30_000L)
        context.getSystemService(NotificationManager::class.java)?.cancel(2)
    }

    /** Nothing was sent, and the reply's one-shot intent is used up: the notification is posted again, so that a reply in words can follow. */
    private fun repost(context: Context, sessionId: String) {
        val shown = context.getSystemService(NotificationManager::class.java)?.activeNotifications
            ?.firstOrNull { it.id == 2 }?.notification?.extras ?: return
        val message = shown.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        val serverMessageId = if (shown.containsKey("hermes_server_message_id")) shown.getInt("hermes_server_message_id") else null
        ChatNotificationService.instance?.showReplyNotification(
            message, sessionId, shown.getString("hermes_notif_kind") == "reply", shown.getString("hermes_completion_id"), serverMessageId, true,
        )
    }
}
