// Stand-in for Compose's TextFieldBuffer under a renamed name: the text of one edit.
package unnamed;

public class TextBuffer {
    public final StringBuilder content;

    public TextBuffer(CharSequence text) {
        this.content = new StringBuilder(text);
    }

    public void replace(CharSequence text, int start, int end) {
        content.replace(start, end, text.toString());
    }
}
