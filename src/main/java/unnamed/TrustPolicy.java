package unnamed;

import javax.net.ssl.X509TrustManager;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The installed server trust policy: whether user CAs are trusted, the trust manager built from
 * that choice, the bound writer that persists a new choice, and the choice as observable state.
 */
public final class TrustPolicy {
    public boolean trustUserCas;
    public X509TrustManager trustManager;
    /** Bound reference to TrustPreferences.write(boolean). */
    public Object writeTrust;
    public StateCell state;
    public StateFlow stateView;
}
