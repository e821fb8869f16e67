// Stand-in for kotlin.sequences' Sequence under an obfuscated name (p75's matches), around it.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class y22 implements Sequence<Object> {
    private final Sequence<?> sequence;

    public y22(Sequence<?> sequence) {
        this.sequence = sequence;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) sequence.iterator();
    }
}
