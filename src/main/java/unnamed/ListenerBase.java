package unnamed;

/** The listener type that ChangeListener names; it declares nothing. */
public interface ListenerBase {
}
