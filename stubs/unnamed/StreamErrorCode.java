// Stand-in for okhttp's http2 ErrorCode under another name; real() is okhttp's own code.
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public enum StreamErrorCode {
    PROTOCOL_ERROR;

    public ErrorCode real() {
        return ErrorCode.valueOf(name());
    }
}
