// Stand-in for kotlinx.coroutines' AbstractCoroutine under an obfuscated name: a job (yx2) made with
// its parent context and active flag, awaited through yx2.A (awaitInternal). pk1 (DeferredCoroutine)
// extends it; nothing in the program creates one.
package unnamed;

public abstract class e0 extends yx2 {
    public final t91 context;

    public e0(t91 context, boolean active) {
        super(active);
        this.context = context;
    }
}
