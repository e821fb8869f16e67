// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a renamed name: a bound function reference.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReferenceBase extends FunctionReferenceImpl {
    /** The bound receiver, as the subclasses read it. */
    public final Object receiver;

    /** Bit 0 of flags marks a top-level function; extraFlags sets bit 1 (an adapted reference). */
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags | (extraFlags << 1));
        this.receiver = receiver;
    }
}
