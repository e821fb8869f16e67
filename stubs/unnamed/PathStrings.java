// Stand-in for Kotlin's string template concatenation.
package unnamed;

public final class PathStrings {
    private PathStrings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
