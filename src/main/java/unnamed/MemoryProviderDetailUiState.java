/*
 * Immutable UI state for a memory-provider detail screen. It holds loading, saving and
 * setup-running flags, the provider name, the loaded config and status, error and toast messages,
 * a map of pending edits and the last setup result. Each update builds a new state through copy,
 * where a bit mask chooses which fields come from the old state. equals, hashCode and toString
 * cover all ten fields, so two states with the same values compare equal.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderStatusRow;

import java.util.Map;
import java.util.Objects;

public final class MemoryProviderDetailUiState {
    /**
     * Combines the stability flags of the three model types held here with bitwise OR, so a flag
     * set on any one of them is set on this class.
     */
    public static final int $stable = MemoryProviderSetupResponse.$stable | MemoryProviderStatusRow.$stable | MemoryProviderConfigResponse.$stable;
    public final boolean isLoading;
    public final String providerName;
    public final MemoryProviderConfigResponse config;
    public final MemoryProviderStatusRow status;
    public final String errorMessage;
    public final String toastMessage;
    /**
     * Pending edits. The convenience constructor starts this as EmptyMap.INSTANCE, and hashCode
     * dereferences it without a null check, so it must not be null.
     */
    public final Map edits;
    public final boolean saving;
    public final boolean runningSetup;
    public final MemoryProviderSetupResponse setupResult;

    public MemoryProviderDetailUiState(boolean isLoading, String providerName, 
                                     MemoryProviderConfigResponse config, 
                                     MemoryProviderStatusRow status, 
                                     String errorMessage, 
                                     String toastMessage, 
                                     Map edits, 
                                     boolean saving, 
                                     boolean runningSetup, 
                                     MemoryProviderSetupResponse setupResult) {
        this.isLoading = isLoading;
        this.providerName = providerName;
        this.config = config;
        this.status = status;
        this.errorMessage = errorMessage;
        this.toastMessage = toastMessage;
        this.edits = edits;
        this.saving = saving;
        this.runningSetup = runningSetup;
        this.setupResult = setupResult;
    }

    /**
     * Builds a fresh idle state: every flag false, config, status, both messages and the setup
     * result null, and edits empty. Only bit 2 of defaultMask is read; when it is set, the given
     * name is replaced, so defaultMask 2 yields providerName "" whatever name was passed.
     */
    public MemoryProviderDetailUiState(String providerName, int defaultMask) {
        this(false, (defaultMask & 2) != 0 ? "" : providerName, null, null, null, null, EmptyMap.INSTANCE, false, false, null);
    }

    /**
     * For example, copyMask 0x3EF (all ten bits except 0x10) keeps every field of source and takes
     * only errorMessage from the arguments. The other arguments are then ignored, so a caller can
     * change one field and pass placeholders for the rest. copyMask 0 builds the state purely from
     * the arguments.
     */
    public static MemoryProviderDetailUiState copy(MemoryProviderDetailUiState source, 
                                                 boolean isLoading, 
                                                 String providerName, 
                                                 MemoryProviderConfigResponse config, 
                                                 MemoryProviderStatusRow status, 
                                                 String errorMessage, 
                                                 String toastMessage, 
                                                 Map edits, 
                                                 boolean saving, 
                                                 boolean runningSetup, 
                                                 MemoryProviderSetupResponse setupResult, 
                                                 int copyMask) {
        // Each set bit in copyMask keeps the corresponding value of source
        return new MemoryProviderDetailUiState(
            (copyMask & 0x1) != 0 ? source.isLoading : isLoading,
            (copyMask & 0x2) != 0 ? source.providerName : providerName,
            (copyMask & 0x4) != 0 ? source.config : config,
            (copyMask & 0x8) != 0 ? source.status : status,
            (copyMask & 0x10) != 0 ? source.errorMessage : errorMessage,
            (copyMask & 0x20) != 0 ? source.toastMessage : toastMessage,
            (copyMask & 0x40) != 0 ? source.edits : edits,
            (copyMask & 0x80) != 0 ? source.saving : saving,
            (copyMask & 0x100) != 0 ? source.runningSetup : runningSetup,
            (copyMask & 0x200) != 0 ? source.setupResult : setupResult
        );
    }

    @Override
    public final boolean equals(Object other) {
        // After the identity shortcut, fields are compared in declaration order and the first
        // difference returns false. Booleans use != and references use Objects.equals, so two
        // nulls count as equal.
        if (this == other) return true;
        if (!(other instanceof MemoryProviderDetailUiState)) return false;

        MemoryProviderDetailUiState state = (MemoryProviderDetailUiState) other;

        // Check isLoading
        if (this.isLoading != state.isLoading) return false;

        // Check providerName (uses Objects.equals)
        if (!Objects.equals(this.providerName, state.providerName)) return false;

        // Check config
        if (!Objects.equals(this.config, state.config)) return false;

        // Check status
        if (!Objects.equals(this.status, state.status)) return false;

        // Check errorMessage
        if (!Objects.equals(this.errorMessage, state.errorMessage)) return false;

        // Check toastMessage
        if (!Objects.equals(this.toastMessage, state.toastMessage)) return false;

        // Check edits
        if (!Objects.equals(this.edits, state.edits)) return false;

        // Check saving
        if (this.saving != state.saving) return false;

        // Check runningSetup
        if (this.runningSetup != state.runningSetup) return false;

        // Check setupResult
        if (!Objects.equals(this.setupResult, state.setupResult)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash with multiplier 31 in declaration order. Nullable
        // references add 0 when null, but providerName and edits are dereferenced directly, so a
        // null in either one throws NullPointerException.
        int result = Boolean.hashCode(this.isLoading);
        result = result * 31 + this.providerName.hashCode();
        result = result * 31 + (this.config == null ? 0 : this.config.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        result = result * 31 + (this.toastMessage == null ? 0 : this.toastMessage.hashCode());
        result = result * 31 + this.edits.hashCode();
        result = result * 31 + Boolean.hashCode(this.saving);
        result = result * 31 + Boolean.hashCode(this.runningSetup);
        result = result * 31 + (this.setupResult == null ? 0 : this.setupResult.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; null references print as null.
        return "MemoryProviderDetailUiState(" +
               "isLoading=" + this.isLoading +
               ", providerName=" + this.providerName +
               ", config=" + this.config +
               ", status=" + this.status +
               ", errorMessage=" + this.errorMessage +
               ", toastMessage=" + this.toastMessage +
               ", edits=" + this.edits +
               ", saving=" + this.saving +
               ", runningSetup=" + this.runningSetup +
               ", setupResult=" + this.setupResult +
               ")";
    }
}
