package unnamed

import android.app.NotificationManager
import android.content.Context

/**
 * A record that a Context reaches, by kind; kind 9 (the only one) is the chat notification's
 * (id 2), read from the extras it was posted with, or null while none shows.
 */
class ContextCache(private val kind: Int) {
    fun get(context: Context): Any? {
        val posted = context.getSystemService(NotificationManager::class.java)
            ?.activeNotifications?.firstOrNull { it.id == 2 } ?: return null
        val extras = posted.notification.extras
        return StoredNotification(
            extras.getString("hermes_notif_kind"),
            extras.getLong("hermes_generation"),
            extras.getString("hermes_text_snippet"),
            extras.getString("hermes_scope_id"),
            extras.getString("hermes_session_id"),
            extras.getString("hermes_completion_id"),
            if (extras.containsKey("hermes_server_message_id")) extras.getInt("hermes_server_message_id") else null,
            @Suppress("DEPRECATION") (posted.notification.priority < 0),
        )
    }
}
