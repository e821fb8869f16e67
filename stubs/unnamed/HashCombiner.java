// Stand-in for a data class's generated hashCode step under a renamed name: the running hash plus a
// double's hash (kotlin's Double.hashCode), times the multiplier.
package unnamed;

public final class HashCombiner {
    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
