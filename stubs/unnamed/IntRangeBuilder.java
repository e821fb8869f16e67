// Stand-in for kotlin.ranges' IntProgression (first, last, step) under a renamed name.
package unnamed;

public final class IntRangeBuilder extends IntRange {
    private final int first;
    private final int last;
    private final int step;

    public IntRangeBuilder(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(first, last, step);
    }
}
