package unnamed

/**
 * The vault page's state (ScopeResultC, also the vault's import and restore view models): a vault
 * image's import (its key and display name, the vault's address and token, the unlock key, the
 * import's progress, error, items and result), the vault's backups and a restore under way, and a
 * status message that StateMachineStep 5 dismisses.
 */
data class VaultState(
    val vaultImageKey: String = "",
    val vaultImageDisplayName: String? = null,
    val vaultUrlInput: String = "",
    val vaultTokenInput: String = "",
    val unlockKeyInput: String = "",
    val isImporting: Boolean = false,
    val importError: String? = null,
    val importedItems: List<String> = emptyList(),
    val importResult: String? = null,
    val isImported: Boolean = false,
    val statusMessage: String? = null,
    val backups: List<String> = emptyList(),
    val isRestoring: Boolean = false,
) {
    companion object {
        /**
         * StateMachineStep 5's masked copy of the key, display name, importing, imported, error,
         * result and status message; a set bit of the mask keeps the current value.
         */
        @JvmStatic
        fun copy(state: VaultState, key: String?, displayName: String?, importing: Boolean, imported: Boolean, error: String?, result: String?,
                 message: String?, mask: Int) = state.copy(
            vaultImageKey = if (mask and 1 != 0) state.vaultImageKey else key.orEmpty(),
            vaultImageDisplayName = if (mask and 2 != 0) state.vaultImageDisplayName else displayName,
            isImporting = if (mask and 4 != 0) state.isImporting else importing,
            isImported = if (mask and 8 != 0) state.isImported else imported,
            importError = if (mask and 16 != 0) state.importError else error,
            importResult = if (mask and 32 != 0) state.importResult else result,
            statusMessage = if (mask and 64 != 0) state.statusMessage else message,
        )
    }
}
