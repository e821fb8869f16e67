// Stand-in for the future of retrofit's CompletableFuture call adapter under a renamed name: the
// future that FutureCallback (the adapter's callback, which nothing in the program creates)
// completes with a call's body or response, or fails.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CallFuture extends CompletableFuture<Object> {
}
