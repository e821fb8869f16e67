/*
 * Holds an n34 store and an AtomicReference that starts as null. awaitRequest runs the given block
 * through cb0.C inside a HolderScopeBlock bound to the given holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequestHolder {
    public final n34 store = new n34();
    public final AtomicReference pendingJob = new AtomicReference<>(null);

    public static Object awaitRequest(PendingRequestHolder pendingRequestHolder, jb2 block, n81 continuation) {
        return cb0.C(continuation, new HolderScopeBlock(pendingRequestHolder, block, null, 20));
    }
}
