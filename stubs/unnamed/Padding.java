// Stand-in for Compose's padding modifiers under a renamed name; the screen is text, so a padding is only noted.
package unnamed;

public final class Padding {
    private Padding() {
    }

    public static ContinuationSink padding(UiModifier modifier, float all) {
        return new ContinuationSink(modifier, "padding");
    }

    public static ContinuationSink top(UiModifier modifier, float top) {
        return new ContinuationSink(modifier, "padding");
    }
}
