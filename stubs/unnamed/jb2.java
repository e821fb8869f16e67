// Stand-in for kotlin's Function1 under an obfuscated name: a function of one argument, b being invoke.
// An implementation overrides one of the two (LabelMapper b, SettingsActionHandler invoke).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface jb2 extends Function1<Object, Object> {
    default Object b(Object arg) {
        return invoke(arg);
    }

    @Override
    default Object invoke(Object arg) {
        return b(arg);
    }
}
