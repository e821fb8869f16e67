// Stand-in for kotlin.ranges' IntRange under a renamed name: the ints of a progression, in order.
package unnamed;

public abstract class IntRange implements Iterable<Integer> {
    @Override
    public abstract IntIterator iterator();
}
