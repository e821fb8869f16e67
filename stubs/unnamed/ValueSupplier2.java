// Stand-in for kotlin.jvm.functions.Function0 under the name execute; an implementor writes its body
// as execute, get, run or invoke, and each hands on to the next. It is also hb2, kotlin's Function0 under
// another name (a is invoke), as the rows that take a ValueSupplier2 as an hb2 cast it.
package unnamed;

public interface ValueSupplier2 extends hb2 {
    @Override
    default Object a() {
        return invoke();
    }

    default Object execute() {
        return get();
    }

    default Object get() {
        return run();
    }

    /** The body under the name a plugin row's task writes it as. */
    default Object run() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return execute();
    }
}
