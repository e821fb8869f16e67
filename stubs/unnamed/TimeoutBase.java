// Stand-in for kotlinx.coroutines' ScopeCoroutine as its TimeoutCoroutine extends it, extending the
// real one: context is the coroutine's context as a CoroutineScope2, nameString the name the
// coroutine gives itself (the library's own is internal to it), completeExceptionally cancels it
// with the cause.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class TimeoutBase extends ScopeCoroutine<Object> {
    public final CoroutineScope2 context;

    public TimeoutBase(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.context = new ContextView(context);
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public void completeExceptionally(Throwable cause) {
        cancelCoroutine(cause);
    }

    /** A context as a CoroutineScope2, each member handed on to it. */
    private static final class ContextView implements CoroutineScope2 {
        private final CoroutineContext context;

        ContextView(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }
    }
}
