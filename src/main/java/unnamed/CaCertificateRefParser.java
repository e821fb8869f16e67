package unnamed;

import com.brilevik.hermesdroid.data.remote.CaSource;

/** Reads a stored CA name, an AndroidCAStore alias such as "user:1a2b3c4d.0" or "system:…". */
public final class CaCertificateRefParser {
    private CaCertificateRefParser() {
    }

    public static CaCertificateRef parse(String text) {
        if (text.startsWith("user:")) {
            return new CaCertificateRef(CaSource.USER, text);
        }
        if (text.startsWith("system:")) {
            return new CaCertificateRef(CaSource.SYSTEM, text);
        }
        throw new IllegalArgumentException("Not an Android CA store alias: " + text);
    }
}
