package unnamed;

public abstract class DefaultTextStyle {
    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final qi6 defaultStyle;

    static {
        kh3 textIndent = new kh3(hh3.b, 0, 0);
        defaultStyle = qi6.a(qi6.d, 0L, 0L, null, null, null, 0L, null, 0, 0, 0L, textIndent, 15204351);
    }
}
