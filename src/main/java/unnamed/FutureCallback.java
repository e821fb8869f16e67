/*
 * Completes a CompletableFuture from a Retrofit callback; mode 0 delivers the response body or an
 * HttpException, any other mode delivers the whole Response, and transport failures complete the
 * future exceptionally in every mode.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureCallback implements retrofit2.Callback {
    public final CallFuture future;
    public final int mode;

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response envelope) {
        int i = this.mode;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
                // A non-2xx response still arrives in onResponse, so it has to be turned into an
                // HttpException here for the future to fail.
                if (envelope.isSuccessful()) {
                    completableFuture.complete(envelope.body());
                    return;
                } else {
                    completableFuture.completeExceptionally(new retrofit2.HttpException(envelope));
                    return;
                }
            default:
                // The Response is passed on even when unsuccessful, leaving status checks to
                // whoever reads the future.
                completableFuture.complete(envelope);
                return;
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        int i = this.mode;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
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
