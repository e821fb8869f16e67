package unnamed;

/** A leaf node of a parsed expression, holding its value; it renders as the value's text. */
public final class ProcessRefImpl extends ProcessRef {
    public final Object value;

    public ProcessRefImpl(Object value) {
        this.value = value;
    }

    @Override
    public String render(RenderContext context) {
        return String.valueOf(value);
    }
}
