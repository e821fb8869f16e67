// Stand-in for kotlin's () -> Unit (and () -> value) under a renamed name, raw as ValueSupplier2 is (a function reference is both). An implementor writes its
// body as invoke or, where the lambda yields a value, as get; each hands on to the other. Called
// with an argument, as some callers of the same name do, a no-argument action ignores it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0 {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return run();
    }

    /** The body under the name a deferred call writes it as. */
    default Object run() {
        return invoke();
    }

    default Object invoke(Object arg) {
        return invoke();
    }

    /** invoke with an argument, under the name a consumer is called by. */
    default void accept(Object arg) {
        invoke(arg);
    }

    /** An owner's removal of a child that it holds (Attachable's, Owner's); a plain function holds none. */
    default void remove(Object child) {
    }

    /** An action whose body is a lambda or method reference. */
    static Action of(Function0<?> body) {
        return new Action() {
            @Override
            public Object invoke() {
                return body.invoke();
            }
        };
    }
}
