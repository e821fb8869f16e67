package unnamed;

/** The type that AbstractHandler implements; it declares nothing. */
public interface gm3 {
}
