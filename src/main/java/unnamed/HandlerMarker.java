package unnamed;

/** The type that EmptyHandler marks itself with; it declares nothing. */
public interface HandlerMarker {
}
