// Stand-in for okhttp's http2 ErrorCode.
package unnamed;

public enum StreamErrorCode {
    PROTOCOL_ERROR
}
