// Stand-in for Compose's TextFieldState under a renamed name: the text of a field, held as a state
// so that the composition that shows it follows its changes.
package unnamed;

public class InputFieldState {
    /** A value of the field: its text. */
    public static final class Value {
        public final CharSequence text;

        public Value(CharSequence text) {
            this.text = text;
        }
    }

    public final StateHolder state;

    public InputFieldState(String initial) {
        this.state = new StateHolder(initial);
    }

    public Value currentValue() {
        return new Value((CharSequence) state.getValue());
    }

    public void setText(CharSequence text) {
        state.setValue(text.toString());
    }
}
