package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A button's content: its label from string resources. */
public final class ButtonLabel implements Function3<Object, Object, Object, Unit> {
    private final int label;

    public ButtonLabel(int label) {
        this.label = label;
    }

    @Override
    public Unit invoke(Object scope, Object composer, Object changed) {
        ComposeRuntime c = (ComposeRuntime) composer;
        Texts.Text(StringResources.get(label, c), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                c, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
