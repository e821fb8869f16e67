package unnamed;

/** How the session's context is used, as the chat screen shows it; no member is read yet. */
public final class ContextBreakdown {
}
