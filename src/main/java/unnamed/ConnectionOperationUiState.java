/*
 * Holds, in final fields, an optional connection operation snapshot, a pending action and an
 * error, with equality, hashing and a readable string built over those three fields. The full
 * constructor sets each field directly, while the masked one nulls fields by bit and always leaves
 * error null. copy$default builds a new instance that always reuses the source's operation.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot;

public final class ConnectionOperationUiState {
    /**
     * Copied once from ConnectionOperationSnapshot.$stable when the class is initialized.
     */
    public static final int stable;
    public final ConnectionOperationSnapshot operation;
    public final PendingAction pendingAction;
    public final OperationError error;

    static {
        stable = ConnectionOperationSnapshot.$stable;
    }

    /**
     * Bit 1 of mask nulls the snapshot and bit 2 nulls the pending action, and error is always
     * null. Example: mask 3 gives an instance with all three fields null, and mask 0 keeps both
     * arguments.
     */
    public ConnectionOperationUiState(ConnectionOperationSnapshot connectionOperationSnapshot, PendingAction pendingAction, int mask) {
        this((mask & 1) != 0 ? null : connectionOperationSnapshot, (mask & 2) != 0 ? null : pendingAction, null);
    }

    public ConnectionOperationUiState(ConnectionOperationSnapshot connectionOperationSnapshot, PendingAction pendingAction, OperationError error) {
        super();
        this.operation = connectionOperationSnapshot;
        this.pendingAction = pendingAction;
        this.error = error;
    }

    /**
     * No bit checks pendingAction, so it always comes from the argument, while bit 4 keeps the
     * source's error in place of the one passed. Example: mask 4 with action p yields the source
     * operation, p and the source error.
     */
    public static ConnectionOperationUiState copy$default(ConnectionOperationUiState connectionOperationUiState, PendingAction pendingAction, OperationError error, int mask) {
        ConnectionOperationSnapshot operation = connectionOperationUiState.operation;
        if ((mask & 4) != 0) {
            error = connectionOperationUiState.error;
        }
        return new ConnectionOperationUiState(operation, pendingAction, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectionOperationUiState)) {
            return false;
        }
        ConnectionOperationUiState other = (ConnectionOperationUiState) object;
        // Fields are compared in declaration order, and the first one uw2.F rejects ends the check
        // with false.
        if (!uw2.F(this.operation, other.operation)) {
            return false;
        }
        if (!uw2.F(this.pendingAction, other.pendingAction)) {
            return false;
        }
        if (!uw2.F(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ConnectionOperationSnapshot operation = this.operation;
        // A null field contributes 0. Example: a snapshot hashing to h with the other two fields
        // null gives h * 31 * 31 = 961h.
        int result = (operation == null ? 0 : operation.hashCode()) * 31;
        PendingAction pendingAction = this.pendingAction;
        int result2 = (result + (pendingAction == null ? 0 : pendingAction.hashCode())) * 31;
        OperationError error = this.error;
        return result2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ConnectionOperationUiState(operation=");
        stringBuilder.append(this.operation);
        stringBuilder.append(", pendingAction=");
        stringBuilder.append(this.pendingAction);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
