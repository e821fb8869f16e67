// Stand-in for Compose's Row: a layout node whose content gets a row scope (with its weight
// modifier), which also passes as the scope a button's content gets.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class Rows {
    public static final RowScopeImpl SCOPE = new RowScopeImpl() {
    };

    public interface RowScopeImpl extends WeightedRowScope, RowContentScope {
    }

    public static void Row(UiModifier modifier, Function3 content, ComposeRuntime composer, int key) {
        Layouts.open(composer, key, modifier);
        content.invoke(SCOPE, composer, 0);
        composer.endGroup(true);
    }
}
