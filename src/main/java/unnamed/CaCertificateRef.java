package unnamed;

import com.brilevik.hermesdroid.data.remote.CaSource;

/** A CA certificate in the Android CA store: its alias there and the part it belongs to. */
public final class CaCertificateRef {
    public final CaSource source;
    public final String alias;

    public CaCertificateRef(CaSource source, String alias) {
        this.source = source;
        this.alias = alias;
    }
}
