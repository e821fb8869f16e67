// Stand-in for the interface StreamController implements (its library isn't served here): a lock
// and the current snapshot.
package unnamed;

public interface StreamSource {
    Object getLock();

    StreamSnapshot getSnapshot();
}
