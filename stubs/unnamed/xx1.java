// Stand-in for okhttp's HTTP/2 ErrorCode under an obfuscated name; real() is okhttp's own code.
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public enum xx1 {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    CANCEL;

    public ErrorCode real() {
        return ErrorCode.valueOf(name());
    }
}
