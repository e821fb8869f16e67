// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl for () -> T under a renamed name; FunctionReferenceBase holds it. run is the call; invoke hands on to it.
package unnamed;

import kotlin.Unit;

public abstract class ReceiverReference extends FunctionRef {
    public ReceiverReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    public abstract Object run();

    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
