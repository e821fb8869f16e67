// Stand-in for Kotlin's compiled data-class hashCode step for a boolean field.
package unnamed;

public final class BooleanHashMixer {
    public static int mix(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
