// Stand-in for Kotlin's string template concatenation; parse is the server address parse (UrlParser) under this name.
package unnamed;

public final class PathStrings {
    private PathStrings() {
    }

    /** Parses a server address as the profile editor checks it; throws when it is not one. */
    public static ApiClient parse(String text) {
        return UrlParser.parse(text);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
