package unnamed

/**
 * Kotlin's named-argument copy of SettingsState for the profile editor's inputs, under the names
 * ChatActionLambda gives them: value is the name typed, parsed the address, error the editor's
 * error line and raw the token. Every other field is kept.
 */
fun SettingsState.copy(
    value: String? = this.nameInput,
    parsed: String? = this.urlInput,
    error: String? = this.editorError,
    raw: String? = this.tokenInput,
): SettingsState = SettingsState.`copy$default`(
    this, null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f,
    false, false, false, false, false, false, false, null, null, null, null, null, false, null,
    value, parsed, raw, error, false, null, null,
    (536870912 or 1073741824 or Int.MIN_VALUE).inv(), 1.inv(),
)
