package unnamed;

/** Where a SessionHolder's requests come from; it declares nothing. */
public interface Mailbox {
}
