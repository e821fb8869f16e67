package unnamed

/** A chat notice took the shared chat slot: the reply tracker drops a reply still being built. */
object NotificationPostTracker {
    fun onPosted() = ReplyNotificationTracker.onPushNotificationPosted()
}
