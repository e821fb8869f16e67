package unnamed;

/** A leaf node of a parsed expression, holding its value. */
public final class ProcessRefImpl extends ProcessRef {
    public final Object value;

    public ProcessRefImpl(Object value) {
        this.value = value;
    }
}
