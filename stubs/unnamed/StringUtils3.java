// Stand-in for Kotlin's compiled data-class hashCode steps and string templates.
package unnamed;

public final class StringUtils3 {
    private StringUtils3() {
    }

    /** a + b + c + d. */
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int hashWithString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The four parts in a row. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** (hash + value.hashCode()) * multiplier, a data class's object field. */
    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier, a data class's string field. */
    public static int mixStringHash(String value, int hash, int multiplier) {
        return hashWithString(value, hash, multiplier);
    }

    /** (hash + Boolean.hashCode(value)) * multiplier, a data class's boolean field. */
    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** mixBooleanHash under the name the cookie record's hash calls. */
    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return mixBooleanHash(hash, multiplier, value);
    }

    /** A data-class hashCode's step: (hash + the text's hash) times the multiplier. */
    public static int mix(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
