// Stand-in for a kotlin CoroutineContext seen as t91 (CoroutineScope2 by its renamed name): each call hands on to the real context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextView implements CoroutineScope2 {
    private final CoroutineContext context;

    ContextView(CoroutineContext context) {
        this.context = context;
    }

    public static t91 of(CoroutineContext context) {
        return context instanceof t91 ? (t91) context : new ContextView(context);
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
