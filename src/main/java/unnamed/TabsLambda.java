package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** The task detail's tabs (kind 19): a button each that selects it, the selected one in brackets. */
public final class TabsLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final List tabs;
    public final TabSelection selection;

    public TabsLambda(int kind, List tabs, TabSelection selection) {
        this.kind = kind;
        this.tabs = tabs;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (int i = 0; i < tabs.size(); i++) {
            int tab = i;
            String label = String.valueOf(tabs.get(i));
            AutomationScreens.button(tab == selection.selectedIndex() ? "[" + label + "]" : label, () -> {
                selection.select(tab);
                return kotlin.Unit.INSTANCE;
            }, (ComposeRuntime) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
