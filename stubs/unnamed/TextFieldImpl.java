// Stand-in for Compose Material's OutlinedTextField: an editable node named by its label (a
// string, or the composable label's text), with the value typed so far shown under it.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldImpl {
    public static void render(String value, Action onValueChange, UiModifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object shape, ComposeRuntime composer, int changed, int changed1,
            int defaults) {
        composer.startReplaceGroup(-3);
        composer.createNode(NodeFactory.CONSTRUCTOR);
        UiNode node = composer.currentNode();
        if (label instanceof ComposableContent) {
            ((ComposableContent) label).invoke(composer, 0);
        } else if (label instanceof Function2) {
            ((Function2) label).invoke(composer, 0);
        }
        node.text = label instanceof String ? (String) label : node.label();
        node.children.clear();
        node.onValueChange = text -> {
            onValueChange.invoke(text);
            return Unit.INSTANCE;
        };
        if (value != null && !value.isEmpty()) {
            UiNode shown = new UiNode("text");
            shown.text = value;
            node.children.add(shown);
        }
        composer.endGroup(true);
    }
}
