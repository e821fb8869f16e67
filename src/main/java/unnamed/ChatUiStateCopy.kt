package unnamed

/**
 * Kotlin's named-argument copy of ChatUiState, for the fields that Kotlin callers change; every
 * other field is kept (its bit set in the masks of the static copy).
 */
fun ChatUiState.copy(
    isAgentTyping: Boolean = this.isAgentTyping,
    vaultUnlockPrompt: VaultUnlockPrompt? = this.vaultUnlockPrompt,
): ChatUiState = ChatUiState.copy(
    this,
    null, null, null, null, null, isAgentTyping, false, false, null, null, false, false,
    false, false, null, null, null, null, null, null, null, null, null, null,
    null, vaultUnlockPrompt, null, null, false, false, 0, false, false, false, false, false,
    null, null, false, false, null, null, false, null, null, null, null, null,
    null, null, false, false, null, null, null, null, false, null, null, false,
    null, null, null, null, null, null, 0L, null, null, null, null, null,
    null, null, false, false, null, null, null, false, null, false, null,
    (32 or 268435456).inv(), -1, -1,
)

/** A turn is running or a message is being sent. */
fun ChatUiState.isBusy(): Boolean = isMainTurnBusy || isSending
