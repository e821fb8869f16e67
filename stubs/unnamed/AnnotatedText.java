// Stand-in for Compose's AnnotatedString under the name AnnotatedText: its text, and its styled
// ranges (SpanStyle's bold or italic font, as a word).
package unnamed;

import java.util.List;

public final class AnnotatedText {
    public final String text;
    public final List<Span> spans;

    public AnnotatedText(String text) {
        this(text, List.of());
    }

    public AnnotatedText(String text, List<Span> spans) {
        this.text = text;
        this.spans = spans;
    }

    /** AnnotatedString.Range: a style over [start, end) of the text. */
    public static final class Span {
        public final int start;
        public final int end;
        public final String style;

        public Span(int start, int end, String style) {
            this.start = start;
            this.end = end;
            this.style = style;
        }
    }
}
