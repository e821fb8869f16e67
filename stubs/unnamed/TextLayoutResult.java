// Stand-in for Compose's TextLayoutResult under a renamed name: a text's layout input, its
// paragraphs and its packed size. The Compose stand-in lays out no text in pixels, so none is made
// by it.
package unnamed;

public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;
    public final MultiParagraph multiParagraph;
    public final long size;

    public TextLayoutResult(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
    }

    /** The cursor's rect, line and bidi run at an offset, from its paragraphs. */
    public Rect2 cursorRect(int offset) {
        return multiParagraph.cursorRect(offset);
    }

    public Protocol bidiRunDirection(int offset) {
        return multiParagraph.bidiRunDirection(offset);
    }

    public float lineLeft(int line) {
        return multiParagraph.lineLeft(line);
    }

    public float lineRight(int line) {
        return multiParagraph.lineRight(line);
    }
}
