package unnamed;

/** The source of an operator chain (cm4); it declares nothing. */
public interface bm4 {
}
