// Stand-in for okhttp's CertificatePinner under a renamed name (okhttp's is final): holds the real one.
package unnamed;

import okhttp3.CertificatePinner;

public final class PinningPolicy {
    public final CertificatePinner pinner;

    public PinningPolicy(CertificatePinner pinner) {
        this.pinner = pinner;
    }
}
