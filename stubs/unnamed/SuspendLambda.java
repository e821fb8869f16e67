// Stand-in for kotlin's FunctionReferenceImpl under the name SuspendLambda (a reference to a function
// or constructor, with its arity, owner, name and signature), extending it. Files that mean kotlin's
// own SuspendLambda import it.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class SuspendLambda extends FunctionReferenceImpl {
    public SuspendLambda(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
