/*
 * Immutable data object with a status and three strings, built from a bitmask that says which
 * properties were supplied. Absent properties fall back to a new StartResult or an empty string.
 * equals compares all four fields through Checks.equal, hashCode folds them together with
 * StringUtils3.mix, and toString lists them in declaration order.
 */
package unnamed;

@DtoMarker
public final class DisplayObserveDto {
    public final StartResult status;
    public final String ticket;
    public final String path;
    public final String viewerId;

    public static final DisplayObserveDtoCompanion Companion = new DisplayObserveDtoCompanion();

    // Each bit of seen0 marks a property that was present; missing ones take their defaults.
    public DisplayObserveDto(
            final int seen0,
            final StartResult status,
            final String ticket,
            final String path,
            final String viewerId) {
        super();
        // Example: seen0 = 0x5 sets bits 0x1 and 0x4, so the given status and path are kept, while
        // ticket and viewerId become empty strings whatever arguments were passed.
        if ((seen0 & 0x1) == 0x0) {
            this.status = new StartResult();
        } else {
            this.status = status;
        }
        if ((seen0 & 0x2) == 0x0) {
            this.ticket = "";
        } else {
            this.ticket = ticket;
        }
        if ((seen0 & 0x4) == 0x0) {
            this.path = "";
        } else {
            this.path = path;
        }
        if ((seen0 & 0x8) == 0x0) {
            this.viewerId = "";
        } else {
            this.viewerId = viewerId;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayObserveDto)) {
            return false;
        }
        DisplayObserveDto dto = (DisplayObserveDto) o;
        if (!Checks.equal(this.status, dto.status)) return false;
        if (!Checks.equal(this.ticket, dto.ticket)) return false;
        if (!Checks.equal(this.path, dto.path)) return false;
        if (!Checks.equal(this.viewerId, dto.viewerId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds status, ticket, path and viewerId in that order with multiplier 31. It calls
        // hashCode on status and viewerId directly, so both must be non-null; a present bit with a
        // null argument stores that null as given.
        return this.viewerId.hashCode() + StringUtils3.mix(this.path, StringUtils3.mix(this.ticket, this.status.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayObserveDto(status=");
        sb.append(this.status);
        sb.append(", ticket=");
        sb.append(this.ticket);
        sb.append(", path=");
        return ConcatHelper.finishJoin(sb, this.path, ", viewerId=", this.viewerId, ")");
    }
}
