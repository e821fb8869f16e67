// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a renamed name: a bound function reference.
// Not a subclass of the real one, whose raw kotlin.Function clashes with the typed function interfaces its subclasses implement.
package unnamed;

import java.util.Objects;

public class FunctionReferenceBase {
    /** The bound receiver, as the subclasses read it. */
    public final Object receiver;
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags | (extraFlags << 1);
    }

    /** The bound receiver under kotlin's accessor name (CallableReference.getBoundReceiver). */
    public Object getBoundReceiver() {
        return receiver;
    }

    /** Two references are equal when they name the same function of the same receiver, as kotlin's are. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FunctionReferenceBase) || other.getClass() != getClass()) {
            return false;
        }
        FunctionReferenceBase reference = (FunctionReferenceBase) other;
        return Objects.equals(receiver, reference.receiver) && Objects.equals(owner, reference.owner)
                && name.equals(reference.name) && signature.equals(reference.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, name, signature);
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
