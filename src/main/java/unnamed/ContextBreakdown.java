package unnamed;

/**
 * How the session's context is used, as the session's details give it: the model it was counted
 * for, and the tokens used and the most the model takes (null where the server left them out).
 */
public final class ContextBreakdown {
    public final String model;
    public final Long contextUsed;
    public final Long contextMax;

    public ContextBreakdown(String model, Long contextUsed, Long contextMax) {
        this.model = model;
        this.contextUsed = contextUsed;
        this.contextMax = contextMax;
    }

    public ContextBreakdown() {
        this(null, null, null);
    }
}
