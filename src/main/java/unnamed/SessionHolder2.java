/*
 * Mutable holder for a single SessionRecord reference, which is null until assigned.
 */
package unnamed;

public final class SessionHolder2 {
    public SessionRecord session;
}
