package unnamed;

/** One slot's job in a BatchBuffer; it declares nothing. */
public interface BatchJob {
}
