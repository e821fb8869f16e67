package unnamed;

/** A failed reply of the agent, as the chat screen shows it; no member is read yet. */
public final class ReplyFailure {
}
