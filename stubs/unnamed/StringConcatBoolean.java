// Stand-in for the string-building steps kotlin's generated data-class toString inlines, with a boolean.
package unnamed;

public final class StringConcatBoolean {
    public static void appendBooleanPair(StringBuilder builder, boolean a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendStringBooleanPair(StringBuilder builder, String a, String b, boolean c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
