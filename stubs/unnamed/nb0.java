// Stand-in for kotlinx.coroutines' recoverResult under an obfuscated name: a coroutine's final state
// as the result its caller resumes with.
package unnamed;

import kotlinx.coroutines.CompletionStateKt;

public final class nb0 {
    private nb0() {
    }

    public static Object G(Object state) {
        return CompletionStateKt.recoverResult(state, null);
    }
}
