// Stand-in for Kotlin's compiled data-class hashCode step for an int field.
package unnamed;

public final class IntHashMixer {
    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
