// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under another name; FunctionReferenceBase holds it.
package unnamed;

public class BoundFunctionReference extends FunctionReferenceBase {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }
}
