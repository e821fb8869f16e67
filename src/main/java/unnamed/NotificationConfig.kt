package unnamed

/** The notification service's settings. */
object NotificationConfig
