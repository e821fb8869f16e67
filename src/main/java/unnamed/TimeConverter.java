/*
 * Declares a count plus two long-to-long mappings, toPosition and toOffset.
 */
package unnamed;

public interface TimeConverter {
    int count();

    long toPosition(long t);

    long toOffset(long off);
}
