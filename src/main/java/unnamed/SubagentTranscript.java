package unnamed;

/** The transcript of a subagent being inspected; no member is read yet. */
public final class SubagentTranscript {
}
