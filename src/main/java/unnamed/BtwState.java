package unnamed;

/** The side question asked while the agent works, as the chat screen shows it; no member is read yet. */
public final class BtwState {
}
