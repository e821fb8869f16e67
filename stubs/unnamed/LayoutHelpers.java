// Stand-in for Compose's Modifier.padding under a renamed name, and a card's placeholder content
// (an empty body: nothing is drawn here).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayoutHelpers {
    public static final Function3<Object, Object, Object, Object> placeholderContent = (scope, composer, changed) -> Unit.INSTANCE;

    public static UiModifier padding(UiModifier modifier, float all) {
        return PaddingModifiers.padding(modifier, all);
    }
}
