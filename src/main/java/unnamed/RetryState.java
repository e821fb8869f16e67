/*
 * Mutable holder of a count, a millisecond timestamp and a payload object, with no behaviour of
 * its own.
 */
package unnamed;

public final class RetryState {
    public int count;
    public long timestampMs;
    public Object payload;
}
