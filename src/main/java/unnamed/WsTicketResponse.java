/*
 * Holds a required ticket and an optional lifetime in seconds. The constructor takes a presence
 * mask along with the values: bit 1 marks the ticket and must be set, and bit 2 marks ttlSeconds.
 * equals, hashCode and toString cover both fields.
 */
package unnamed;

@dm5
public final class WsTicketResponse {
    public static final WsTicketResponseCompanion Companion = new WsTicketResponseCompanion();
    public final String ticket;
    public final Integer ttlSeconds;

    public WsTicketResponse(int mask, String ticket, Integer ttlSeconds) {
        // Without bit 1, vo3.Z receives the mask, the required bits 1 and the serializer
        // descriptor. The throw null then raises NullPointerException if Z returns.
        if (1 != (mask & 1)) {
            vo3.Z(mask, 1, WsTicketResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ticket = ticket;
        // Example: mask 1 leaves ttlSeconds null even when a value is passed, mask 3 keeps both
        // values, and mask 2 fails at the check above.
        if ((mask & 2) == 0) {
            this.ttlSeconds = null;
        } else {
            this.ttlSeconds = ttlSeconds;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WsTicketResponse)) {
            return false;
        }
        WsTicketResponse wsTicketResponse = (WsTicketResponse) other;
        if (!uw2.F(this.ticket, wsTicketResponse.ticket)) {
            return false;
        }
        return uw2.F(this.ttlSeconds, wsTicketResponse.ttlSeconds);
    }

    public int hashCode() {
        // ticket is hashed directly, so it is treated as non-null; a null ttlSeconds adds 0.
        int hashCode = this.ticket.hashCode() * 31;
        Integer ttl = this.ttlSeconds;
        return hashCode + (ttl == null ? 0 : ttl.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WsTicketResponse(ticket=");
        builder.append(this.ticket);
        // The label is ttl_seconds rather than the field name.
        builder.append(", ttl_seconds=");
        builder.append(this.ttlSeconds);
        builder.append(')');
        return builder.toString();
    }
}
