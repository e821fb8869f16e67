// Stand-in for Compose's TextFieldState and its edit session (startEdit, commitEdit, finishEditing) under a renamed name:
// the text lives in a state that the composition reads.
package unnamed;

public class Editor {
    /** The field's text at one moment. */
    public static final class Snapshot {
        public final CharSequence text;

        public Snapshot(CharSequence text) {
            this.text = text;
        }
    }

    private final StateHolder value;

    public Editor(String initial) {
        this.value = new StateHolder(initial);
    }

    public Snapshot state() {
        return new Snapshot((CharSequence) value.getValue());
    }

    /** Starts an edit on a copy of the text. */
    public TextBuffer begin() {
        return new TextBuffer(state().text);
    }

    /** The edit's text becomes the field's. */
    public void commit(TextBuffer buffer) {
        value.setValue(buffer.content.toString());
    }

    /** Ends the edit session. */
    public void close() {
    }
}
