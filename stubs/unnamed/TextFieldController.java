// Stand-in for Compose's TextFieldSelectionManager under the name TextFieldController: the field's
// value, its offset mapping, whether it is enabled, its selection handles and its state.
package unnamed;

import kotlin.jvm.functions.Function1;

public class TextFieldController {
    /** OffsetMapping: from transformed offsets back to the original text's. */
    public interface OffsetMapping {
        int transformedToOriginal(int offset);
    }

    /** The field's state: where a changed value goes. */
    public static final class FieldState {
        public final Function1<Object, Object> onValueChange;

        public FieldState(Function1<Object, Object> onValueChange) {
            this.onValueChange = onValueChange;
        }
    }

    public OffsetMapping offsetMapping = offset -> offset;
    public boolean enabled = true;
    public FieldValue textFieldValue;
    public final SelectionManager selectionManager = new SelectionManager();
    public FieldState state;

    /** The field's current value. */
    public FieldValue currentValue() {
        return textFieldValue;
    }
}
