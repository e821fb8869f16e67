/*
 * Passes the given xb2 to the AbstractWrapper constructor and adds nothing of its own.
 */
package unnamed;

public final class ForwardingWrapper extends AbstractWrapper {
    public ForwardingWrapper(xb2 function) {
        super(function);
    }
}
