package unnamed;

/** The session a SendTarget sends to; it declares nothing. */
public interface Session {
}
