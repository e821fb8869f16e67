/*
 * Value object tying a required failure id to an optional message id and completion id, with
 * equality, hash and text form over all three.
 */
package unnamed;

public final class ReplyFailureProjection {

    public final String completionId;
    public final String failureId;
    public final String messageId;

    /**
     * Only failureId is null-checked; messageId and completionId may be null, which equals,
     * hashCode and toString all allow.
     */
    public ReplyFailureProjection(String messageId, String failureId, String completionId) {
        failureId.getClass();
        this.messageId = messageId;
        this.failureId = failureId;
        this.completionId = completionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyFailureProjection)) {
            return false;
        }
        ReplyFailureProjection replyFailureProjection = (ReplyFailureProjection) obj;
        return Objects2.areEqual(this.messageId, replyFailureProjection.messageId) && Objects2.areEqual(this.failureId, replyFailureProjection.failureId) && Objects2.areEqual(this.completionId, replyFailureProjection.completionId);
    }

    public final int hashCode() {
        String str = this.messageId;
        // The hash starts from messageId's hash, or 0 when null, times 31; it folds in failureId
        // with multiplier 31, then adds completionId's hash, or 0.
        int hash = StringUtils3.hashWithString(this.failureId, (str == null ? 0 : str.hashCode()) * 31, 31);
        String str2 = this.completionId;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return StringUtils2.appendAndBuild(MessageFormatter.builderOf("ReplyFailureProjection(messageId=", this.messageId, ", failureId=", this.failureId, ", completionId="), this.completionId, ")");
    }
}
