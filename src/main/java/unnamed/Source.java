package unnamed;

/** What DelegatingHolder and IndexedHolder hold; it declares nothing. */
public interface Source {
}
