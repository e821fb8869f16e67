/*
 * Holds a scope and two parallel arrays, values and jobs, that share one capacity; count starts at
 * zero, and a capacity of 0 gives empty arrays.
 */
package unnamed;

public final class BatchBuffer {
    public int count;
    public final CoroutineScope2 scope;
    public final Object[] values;
    public final BatchJob[] jobs;

    public BatchBuffer(int capacity, CoroutineScope2 nestedScope) {
        this.scope = nestedScope;
        this.values = new Object[capacity];
        this.jobs = new BatchJob[capacity];
    }
}
