// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an obfuscated name; FunctionReferenceBase holds it.
package unnamed;

public class ic2 extends FunctionReferenceBase {
    /** The bound receiver under its obfuscated name. */
    public final Object n;

    public ic2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.n = receiver;
    }
}
