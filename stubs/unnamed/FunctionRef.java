// Stand-in for kotlin.jvm.internal.FunctionReference under the name FunctionRef: a bound function
// reference that is also a () -> T (execute hands on to invoke); ReceiverReference is the next link.
package unnamed;

public abstract class FunctionRef extends FunctionReferenceBase implements ValueSupplier2 {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public abstract Object invoke();

    @Override
    public Object execute() {
        return invoke();
    }

    @Override
    public Object get() {
        return invoke();
    }
}
