// Stand-in for Kotlin's compiled string concatenation.
package unnamed;

public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
