package unnamed;

/** An operator of an operator chain (cm4); it declares nothing. */
public interface op6 {
}
