// Stand-in for Compose Material's Card: a layout node whose content is laid out in a column.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class Cards {
    private static final CardColumnScope SCOPE = new CardColumnScope() {
    };

    public static void Card(UiModifier modifier, Function3 content, ComposeRuntime composer, int key) {
        Layouts.open(composer, key, modifier);
        content.invoke(SCOPE, composer, 0);
        composer.endGroup(true);
    }
}
