/*
 * Keeps a Mailbox source plus two volatile fields, so writes to those fields become visible to
 * other threads.
 */
package unnamed;

public final class SessionHolder {
    public volatile MetadataProcessor pendingRequest;
    public volatile Builder pendingEvent;
    public final Mailbox source;

    public SessionHolder(Mailbox mailbox) {
        this.source = mailbox;
    }
}
