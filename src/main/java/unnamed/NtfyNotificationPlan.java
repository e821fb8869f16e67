/*
 * Value holding one planned notification: title, body, preview, an approval flag, and sessionId,
 * pushId, marker and profile. equals, hashCode and toString cover all eight fields. title, body,
 * preview and pushId are compared through their own equals. sessionId, marker and profile go
 * through Objects2.areEqual and add 0 to the hash when null.
 */
package unnamed;

public final class NtfyNotificationPlan {
    public final String title;

    /**
     * Nothing is checked here, but equals calls equals on this instance's title, body, preview and
     * pushId, so those must be non-null when comparing.
     */
    public NtfyNotificationPlan(String title, String body, String preview, boolean isApproval, String sessionId, String pushId, String marker, String profile) {
        this.title = title;
        this.body = body;
        this.preview = preview;
        this.isApproval = isApproval;
        this.sessionId = sessionId;
        this.pushId = pushId;
        this.marker = marker;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NtfyNotificationPlan)) {
            return false;
        }
        NtfyNotificationPlan other = (NtfyNotificationPlan) obj;
        // Two plans that differ only in profile or marker are unequal.
        return this.title.equals(other.title) && this.body.equals(other.body) && this.preview.equals(other.preview) && this.isApproval == other.isApproval && Objects2.areEqual(this.sessionId, other.sessionId) && this.pushId.equals(other.pushId) && Objects2.areEqual(this.marker, other.marker) && Objects2.areEqual(this.profile, other.profile);
    }

    @Override
    public final int hashCode() {
        // Folds title, body, preview and isApproval first, then sessionId, pushId, marker and
        // profile, multiplying by 31 between steps.
        int hash = StringUtils3.mixBooleanHash(StringUtils3.mixStringHash(this.preview, StringUtils3.mixStringHash(this.body, this.title.hashCode() * 31, 31), 31), 31, this.isApproval);
        String session = this.sessionId;
        int hashWithPush = StringUtils3.mixStringHash(this.pushId, (hash + (session == null ? 0 : session.hashCode())) * 31, 31);
        String markerValue = this.marker;
        int hashWithMarker = (hashWithPush + (markerValue == null ? 0 : markerValue.hashCode())) * 31;
        String profileValue = this.profile;
        return hashWithMarker + (profileValue != null ? profileValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, ending with profile and a closing parenthesis.
        StringBuilder builder = MessageFormatter.startBuilder("NtfyNotificationPlan(title=", this.title, ", body=", this.body, ", preview=");
        StringExtensions.appendBooleanField(builder, this.preview, ", isApproval=", this.isApproval, ", sessionId=");
        MessageFormatter.appendStringFields(builder, this.sessionId, ", pushId=", this.pushId, ", marker=");
        return MessageFormatter.finishWithFields(builder, this.marker, ", profile=", this.profile, ")");
    }

    public final String body;
    public final boolean isApproval;
    public final String marker;
    public final String preview;
    public final String profile;
    public final String pushId;
    public final String sessionId;
}
