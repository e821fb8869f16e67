/*
 * Handles each WsEvent passed to emit for a ConnectorViewModel. A GatewayReady event refreshes the
 * connection list. A ConnectionUpdate carrying a snapshot can finish the model's current
 * operation. Every path returns dt6.a.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot;
import com.brilevik.hermesdroid.data.ws.WsEvent;

import kotlin.coroutines.Continuation;

public final class GatewayEventHandler implements EventCollector {
    public final ConnectorViewModel controller;

    public GatewayEventHandler(ConnectorViewModel controller) {
        this.controller = controller;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        ConnectionOperationSnapshot snapshot;
        WsEvent wsEvent = (WsEvent) obj;
        WsEvent.GatewayReady gatewayReady = wsEvent instanceof WsEvent.GatewayReady ? (WsEvent.GatewayReady) wsEvent : null;
        if (gatewayReady != null) {
            this.controller.refreshConnections();
        }
        WsEvent.ConnectionUpdate connectionUpdate = wsEvent instanceof WsEvent.ConnectionUpdate ? (WsEvent.ConnectionUpdate) wsEvent : null;
        // An update whose getSnapshot() is null is ignored.
        if (connectionUpdate != null && (snapshot = connectionUpdate.getSnapshot()) != null) {
            ConnectorViewModel viewModel = this.controller;
            long accountId = viewModel.accountId;
            SnapshotCache cache = viewModel.snapshotCache;
            // Finishing needs all of these: the model's own accountId passes isActiveAccount, the
            // snapshot is account owned, and its opId matches that of the operation held in
            // snapshotCache.
            if (viewModel.isActiveAccount(accountId) && snapshot.getAccountOwned()) {
                String opId = snapshot.getOpId();
                ConnectionOperationSnapshot current = ((OperationState) cache.operations.state.getValue()).snapshot;
                // cache.applies runs only after the opId match, and getSettled only after applies
                // returns true. An update for another operation is therefore never passed to
                // applies.
                if (uw2.F(opId, current != null ? current.getOpId() : null) && cache.applies(snapshot, false) && snapshot.getSettled()) {
                    viewModel.finishOperation();
                }
            }
        }
        return dt6.a;
    }
}
