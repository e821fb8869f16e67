package unnamed;

/** A stream's state once it is ready. */
public final class ReadyState {
}
