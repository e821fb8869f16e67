// Stand-in for Kotlin's compiled data-class hashCode steps.
package unnamed;

public final class StringUtils3 {
    private StringUtils3() {
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int hashWithString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
