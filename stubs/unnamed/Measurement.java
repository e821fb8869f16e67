// Stand-in for Compose's text layout cache (MultiParagraphLayoutCache) under a renamed name: the
// text and the parameters it is laid out with, its density and its last layout. The Compose
// stand-in lays out no text in pixels, so layoutResult stays null.
package unnamed;

public final class Measurement {
    public SessionRecord text;
    public TextStyleSpec style;
    public Object fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public Priority priority;
    public Object density;
    public TextLayoutResult layoutResult;

    public Measurement(SessionRecord text, TextStyleSpec style, Object fontResolver, int overflow, boolean softWrap, int maxLines,
            int minLines, Priority priority) {
        update(text, style, fontResolver, overflow, softWrap, maxLines, minLines, priority);
    }

    /** New parameters: the last layout no longer holds. */
    public void update(SessionRecord text, TextStyleSpec style, Object fontResolver, int overflow, boolean softWrap, int maxLines,
            int minLines, Priority priority) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.priority = priority;
        this.layoutResult = null;
    }

    public void setDensity(Object density) {
        if (this.density != density) {
            this.density = density;
            this.layoutResult = null;
        }
    }
}
