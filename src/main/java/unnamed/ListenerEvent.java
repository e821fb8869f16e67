package unnamed;

/** An event handed to a listener; the default listener ignores it. */
public interface ListenerEvent {
}
