// Stand-in for okhttp's CertificateChainCleaner under a renamed name, with the host first as its
// subclasses take it: it is okhttp's own cleaner, so okhttp can use one. The same name holds
// kotlinx.coroutines' scope cancel.
package unnamed;

import java.util.List;
import okhttp3.internal.tls.CertificateChainCleaner;

public abstract class ChainCleaner extends CertificateChainCleaner {
    public abstract List clean(String hostname, List chain);

    /** kotlinx.coroutines' CoroutineScope.cancel under the same name. */
    public static void cancelScope(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    @Override
    public List clean(List chain, String hostname) {
        return clean(hostname, chain);
    }
}
