package unnamed;

/**
 * Closed range start..endInclusive; every empty range counts as equal to every other.
 */
public final class ClosedFloatRange {
    public final float endInclusive;
    public final float start;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    /**
     * Empty when start > endInclusive or either bound is NaN, since a comparison with NaN is
     * false; 2..1 is empty.
     */
    public final boolean isEmpty() {
        return !lessThanOrEqual(Float.valueOf(this.start), Float.valueOf(this.endInclusive));
    }

    public final boolean equals(Object other) {
        float f = this.start;
        if (other instanceof ClosedFloatRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both bounds must match.
            if (!isEmpty() || !((ClosedFloatRange) other).isEmpty()) {
                ClosedFloatRange range = (ClosedFloatRange) other;
                if (f != range.start || this.endInclusive != range.endInclusive) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // All empty ranges share -1, matching equals.
        if (isEmpty()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
