package unnamed;

/** A wrapper around a two-argument function. */
public abstract class AbstractWrapper {
    public final xb2 function;

    public AbstractWrapper(xb2 function) {
        this.function = function;
    }
}
