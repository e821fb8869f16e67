package unnamed;

public final class ConnectionLostException extends Exception {
    public final int errorCode;
    public final oy2 details;

    public ConnectionLostException(int errorCode, String message, oy2 details) {
        super(message);
        this.errorCode = errorCode;
        this.details = details;
    }

    /**
     * Has errorCode 0 and null details, so only the message distinguishes it.
     */
    public ConnectionLostException() {
        this(0, "Connection lost \u2014 request cancelled", null);
    }
}
