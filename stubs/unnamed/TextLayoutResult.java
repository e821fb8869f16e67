// Stand-in for Compose's TextLayoutResult under a renamed name: a text's layout input, its
// paragraphs and its packed size. The Compose stand-in lays out no text in pixels, so none is made
// by it.
package unnamed;

public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;
    public final Object multiParagraph;
    public final long size;

    public TextLayoutResult(TextLayoutInput layoutInput, Object multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
    }
}
