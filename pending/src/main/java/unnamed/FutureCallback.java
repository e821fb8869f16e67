package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureCallback implements ResultCallback {
    public final CallFuture future;
    public final int mode;

    @Override
    public void onComplete(PendingCall call, ApiEnvelope envelope) {
        int i = this.mode;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
                // Mode 0 completes with the body on success and fails with ApiFailure otherwise.
                // Other modes complete with the whole envelope whatever its status.
                if (envelope.raw.successful) {
                    completableFuture.complete(envelope.body);
                    return;
                } else {
                    completableFuture.completeExceptionally(new ApiFailure(envelope));
                    return;
                }
            default:
                completableFuture.complete(envelope);
                return;
        }
    }

    @Override
    public void onFailure(PendingCall call, Throwable th) {
        int i = this.mode;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
                // A transport failure fails the future in every mode.
                completableFuture.completeExceptionally(th);
                return;
            default:
                completableFuture.completeExceptionally(th);
                return;
        }
    }

    public FutureCallback(CallFuture callFuture, int i) {
        this.mode = i;
        this.future = callFuture;
    }
}
