package unnamed;

/** A node of a parsed expression. */
public abstract class ProcessRef {
}
