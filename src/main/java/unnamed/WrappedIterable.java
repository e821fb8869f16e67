/*
 * Pairs a tl5 sequence with a boolean flag and a jb2 predicate, and iteration is delegated to a
 * new t32 built from this object on every iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable implements tl5 {
    public final tl5 sequence;
    public final boolean keepMatching;
    public final jb2 predicate;

    public WrappedIterable(final tl5 sequence, final boolean keepMatching, final jb2 predicate) {
        super();
        this.sequence = sequence;
        this.keepMatching = keepMatching;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new t32(this);
    }
}
