// Stand-in for kotlin.Unit under its obfuscated name: a is the real Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class dt6 {
    public static final Unit a = Unit.INSTANCE;

    private dt6() {
    }
}
