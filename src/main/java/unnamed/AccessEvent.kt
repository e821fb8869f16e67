package unnamed

/** What moves the local-network access state (AccessState.transition). */
sealed interface AccessEvent

/** The permission check's result. */
data class AccessChecked(@JvmField val granted: Boolean) : AccessEvent

/** The permission request's answer. */
data class AccessRequested(@JvmField val granted: Boolean) : AccessEvent

/** Access was granted later (in the system settings). */
data object AccessGranted : AccessEvent

data object RetryRequested : AccessEvent

data object ChooseConnectionRequested : AccessEvent

data object ConnectionChoiceCancelled : AccessEvent

data object ConnectionChosen : AccessEvent
