package unnamed;

/**
 * A piece of a message's parsed content, such as a math block (MathContent).
 */
public interface ContentType {
}
