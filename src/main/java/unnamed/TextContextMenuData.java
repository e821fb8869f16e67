/*
 * Holds a list of context menu components; EMPTY wraps EmptyList.INSTANCE, and toString lists the
 * components separated by a newline and a tab.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);
    public final List components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        return Strings.concat("TextContextMenuData(components=", CollectionFormatter.joinToString(this.components, "\n\t",
                null, 56), ")");
    }
}
