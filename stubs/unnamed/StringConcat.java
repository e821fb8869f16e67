// Stand-in for the string-building steps kotlin's generated data-class toString inlines.
package unnamed;

public final class StringConcat {
    public static StringBuilder start(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void appendPair(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String finishPair(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** a + b. */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    public static String join(String a, String b) {
        return a + b;
    }
}
