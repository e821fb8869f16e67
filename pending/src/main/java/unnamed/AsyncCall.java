/*
 * Runs one call on a worker thread and routes its outcome to a ResponseCallback. It names the
 * thread after the request host, enters the call's timeout, gets the response and passes it to
 * onResponse. Failures while getting the response go to onFailure. On every path the dispatcher is
 * told the call finished, and the thread gets its old name back.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {
    public final OwnerHolder call;
    public volatile AtomicInteger callsPerHost;
    public final ResponseCallback responseCallback;

    public AsyncCall(OwnerHolder ownerHolder, ResponseCallback responseCallback) {
        this.call = ownerHolder;
        this.responseCallback = responseCallback;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = "OkHttp " + this.call.originalRequest.url.host();
        OwnerHolder ownerHolder = this.call;
        Thread threadCurrentThread = Thread.currentThread();
        String name = threadCurrentThread.getName();
        threadCurrentThread.setName(str);
        try {
            ownerHolder.timeout.enter();
            // z turns true only after getResponse returns, so any later exception counts as the
            // callback's own. An IOException is then logged instead of sent to onFailure, and
            // onFailure never follows onResponse.
            boolean z = false;
            try {
                // keeps the IOException handler legal when the callees declare no checked exceptions
                if (false) {
                    throw (IOException) null;
                }
                Response response = ownerHolder.getResponse();
                z = true;
                this.responseCallback.onResponse(ownerHolder, response);
            } catch (IOException th) {
                if (z) {
                    Platform platform = Platform.INSTANCE;
                    Platform.INSTANCE.log("Callback failure for " + OwnerHolder.toLoggableString(ownerHolder), 4, th);
                } else {
                    this.responseCallback.onFailure(ownerHolder, th);
                }
            } catch (Throwable th2) {
                // Any other throwable cancels the call. If no response was delivered yet,
                // onFailure gets it wrapped in an IOException with it as the cause. It is then
                // rethrown, except an InterruptedException, which is dropped after the thread's
                // interrupt flag is set again.
                ownerHolder.cancel();
                if (!z) {
                    IOException iOException = new IOException("canceled due to " + th2);
                    iOException.initCause(th2);
                    this.responseCallback.onFailure(ownerHolder, iOException);
                }
                if (!(th2 instanceof InterruptedException)) {
                    throw th2;
                }
                Thread.currentThread().interrupt();
            } finally {
                Builder builder = ownerHolder.client.dispatcher;
                builder.getClass();
                Builder.finish(builder, null, null, this, 3);
            }
        } finally {
            threadCurrentThread.setName(name);
        }
    }
}
