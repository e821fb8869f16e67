/*
 * Immutable, Serializable holder of three objects with value equality. equals compares each slot
 * with Objects2.equal, and toString prints the slots as (first, second, third).
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {

    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Triple)) {
            return false;
        } else {
            Triple other = (Triple) obj;
            if (!Objects2.equal(first, other.first)) {
                return false;
            } else if (!Objects2.equal(second, other.second)) {
                return false;
            } else if (!Objects2.equal(third, other.third)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Object value = first;
        int secondHash = 0;
        // Each slot's hash is folded with multiplier 31, and a null slot counts as 0. For example,
        // hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = second;
        if (value != null) {
            secondHash = value.hashCode();
        }

        result = (result + secondHash) * 31;
        value = third;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
