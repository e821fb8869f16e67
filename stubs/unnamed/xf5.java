// Stand-in for kotlinx.coroutines' ScopeCoroutine under an obfuscated name, extending it: p is the
// caller's continuation, w its afterCompletion and z its afterResume.
package unnamed;

import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class xf5 extends ScopeCoroutine<Object> {
    public final n81 p;

    public xf5(n81 completion, t91 context) {
        super(context, completion);
        this.p = completion;
    }

    public abstract void w(Object state);

    public abstract void z(Object state);

    @Override
    protected void afterCompletion(Object state) {
        w(state);
    }

    @Override
    protected void afterResume(Object state) {
        z(state);
    }
}
