// Stand-in for Kotlin's compiled data-class toString (StringBuilder concatenation).
package unnamed;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Kotlin's string template "prefix" + count + "middle" + tail. */
    public static String format(String prefix, String middle, String tail, int count) {
        return prefix + count + middle + tail;
    }
}
