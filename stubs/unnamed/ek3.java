// Stand-in for Compose's LocaleList under an obfuscated name: m its locales, o the empty list.
package unnamed;

import java.util.List;

public final class ek3 {
    public static final ek3 o = new ek3(kotlin.collections.CollectionsKt.emptyList());
    public final List m;

    public ek3(List locales) {
        this.m = locales;
    }

    @Override
    public String toString() {
        return "LocaleList(localeList=" + m + ')';
    }
}
