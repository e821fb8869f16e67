/*
 * Holds the constant CODE_NONE, which is zero. Loading the class also constructs a Marker(0).
 */
package unnamed;

public abstract class ProtocolConstants {
    public static final int CODE_NONE;

    static {
        CODE_NONE = 0;
        new Marker(0);
    }
}
