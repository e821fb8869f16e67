package unnamed;

/**
 * A signal an event stream emits besides its values; START opens the stream (StartSuspendAction).
 */
public enum SignalType {
    START
}
