package unnamed;

import java.util.Set;

/** A layered screen's effect (kind 13): the key, when either set holds it, becomes the highlighted name, else none. */
public final class EffectLambda implements Action {
    public final int kind;
    public final MutableState highlighted;
    public final Set first;
    public final Object key;
    public final Set second;

    public EffectLambda(int kind, MutableState highlighted, Set first, Object key, Set second) {
        this.kind = kind;
        this.highlighted = highlighted;
        this.first = first;
        this.key = key;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope) {
        highlighted.setValue(first.contains(key) || second.contains(key) ? key : null);
        return kotlin.Unit.INSTANCE;
    }
}
