// Stand-in for kotlin's FilteringSequence iterator under an obfuscated name: the items of the
// sequence whose predicate result equals keepMatching, through the standard library's filter.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

public final class t32 implements Iterator {
    private final Iterator items;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public t32(WrappedIterable filtering) {
        kotlin.jvm.functions.Function1 predicate = filtering.predicate;
        this.items = filtering.keepMatching
            ? SequencesKt.filter(filtering.sequence, predicate).iterator()
            : SequencesKt.filterNot(filtering.sequence, predicate).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
