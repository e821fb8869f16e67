// Stand-in for okhttp's CertificateChainCleaner under a renamed name, with the host first as its
// subclasses take it: it is okhttp's own cleaner, so okhttp can use one.
package unnamed;

import java.util.List;
import okhttp3.internal.tls.CertificateChainCleaner;

public abstract class ChainCleaner extends CertificateChainCleaner {
    public abstract List clean(String hostname, List chain);

    @Override
    public List clean(List chain, String hostname) {
        return clean(hostname, chain);
    }
}
