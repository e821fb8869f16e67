package unnamed;

/** An int value that can be read. */
public interface IntSource {
    int getValue();
}
