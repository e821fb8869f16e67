/*
 * Serializable value holding a room id, a disbandedAt time as a double and an idempotent flag,
 * with equals, hashCode and toString built from those three fields. The masked constructor fills
 * absent fields with an empty string, 0.0 and false, the same values the no-argument constructor
 * sets.
 */
package unnamed;

@SerializableModel
public final class RoomTombstoneDto {
    public static final RoomTombstoneDtoCompanion Companion = new RoomTombstoneDtoCompanion();
    public final String roomId;
    public final double disbandedAt;
    public final boolean idempotent;

    // bits of presentMask mark which fields were supplied; missing ones take their defaults
    public RoomTombstoneDto(int presentMask, String roomId, double disbandedAt, boolean idempotent) {
        // With presentMask 5 (bits 1 and 4 set), roomId and idempotent come from the arguments,
        // while disbandedAt stays 0.0 whatever was passed.
        this.roomId = (presentMask & 1) == 0 ? "" : roomId;
        if ((presentMask & 2) == 0) {
            this.disbandedAt = 0.0;
        } else {
            this.disbandedAt = disbandedAt;
        }
        if ((presentMask & 4) == 0) {
            this.idempotent = false;
            return;
        }
        this.idempotent = idempotent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomTombstoneDto)) {
            return false;
        }
        RoomTombstoneDto other = (RoomTombstoneDto) o;
        if (!Objects2.areEqual(roomId, other.roomId)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        if (Double.compare(disbandedAt, other.disbandedAt) != 0) {
            return false;
        }
        return idempotent == other.idempotent;
    }

    @Override
    public final int hashCode() {
        // Mixes in roomId, disbandedAt and idempotent in that order; the same three fields decide
        // equals, so equal objects get equal hashes.
        int result = this.roomId.hashCode() * 31;
        int combined = HashCombiner.combine(disbandedAt, result, 31);
        return Boolean.hashCode(idempotent) + combined;
    }

    @Override
    public final String toString() {
        return "RoomTombstoneDto(roomId=" + roomId + ", disbandedAt=" + disbandedAt + ", idempotent=" + idempotent + ")";
    }

    public RoomTombstoneDto() {
        roomId = "";
        disbandedAt = 0.0;
        idempotent = false;
    }
}
