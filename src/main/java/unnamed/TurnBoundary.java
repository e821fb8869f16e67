package unnamed;

/** Where a turn of a session ends: its message, how many messages the session had then, and when. */
public final class TurnBoundary {
    public final String sessionId;
    public final String messageId;
    public final int messageCount;
    public final long createdAt;
    public final long updatedAt;

    public TurnBoundary(String sessionId, String messageId, int messageCount, long createdAt, long updatedAt) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.messageCount = messageCount;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
