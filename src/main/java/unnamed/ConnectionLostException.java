/*
 * Checked exception that carries an integer error code and optional JSON details along with its
 * message; the no-argument constructor supplies code 0, a fixed cancellation message and null
 * details.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;

public final class ConnectionLostException extends Exception {
    public final int errorCode;
    public final JsonElement details;

    public ConnectionLostException(int errorCode, String message, JsonElement details) {
        super(message);
        this.errorCode = errorCode;
        this.details = details;
    }

    public ConnectionLostException() {
        this(0, "Connection lost \u2014 request cancelled", null);
    }
}
