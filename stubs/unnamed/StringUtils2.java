// Stand-in for Kotlin's compiled data-class toString (StringBuilder concatenation).
package unnamed;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
