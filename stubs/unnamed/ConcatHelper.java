// Stand-in for the string-building steps of a generated data-class toString, under another name
// than StringConcat's: hands on to StringConcat.
package unnamed;

public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static StringBuilder startJoin(String a, Object b, String c, Object d, String e) {
        return StringConcat.start(a, b, c, d, e);
    }

    public static String finishJoin(StringBuilder builder, Object a, String b, Object c, String d) {
        return StringConcat.finishPair(builder, a, b, c, d);
    }
}
