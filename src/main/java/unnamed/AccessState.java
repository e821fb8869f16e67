/*
 * A five-state access flow where transition maps the current state and an event to the next state.
 * Every known event is accepted in exactly one source state; in any other state it returns the
 * state unchanged.
 */
package unnamed;

public enum AccessState {
    Checking,
    Request,
    Denied,
    ChooseConnection,
    Ready;

    /**
     * Example: Checking with AccessChecked(granted=false) gives Request.
     * AccessRequested(granted=false) then gives Denied, and RetryRequested brings it back to
     * Request. Events that carry granted are matched by type, and the singleton events by equals.
     */
    public final AccessState transition(AccessEvent event) {
        if (event instanceof AccessChecked) {
            if (this != Checking) {
                return this;
            }
            return ((AccessChecked) event).granted ? Ready : Request;
        }
        if (event instanceof AccessRequested) {
            return this != Request ? this : ((AccessRequested) event).granted ? Ready : Denied;
        }
        if (event instanceof AccessGranted) {
            return this != Denied ? this : Ready;
        }
        if (event.equals(RetryRequested.INSTANCE)) {
            return this != Denied ? this : Request;
        }
        if (event.equals(ChooseConnectionRequested.INSTANCE)) {
            return this != Denied ? this : ChooseConnection;
        }
        if (event.equals(ConnectionChoiceCancelled.INSTANCE)) {
            return this != ChooseConnection ? this : Denied;
        }
        if (event.equals(ConnectionChosen.INSTANCE)) {
            return this != ChooseConnection ? this : Ready;
        }
        // An event of another type reaches Logger.fail(), and null is returned if that call
        // returns. A null event throws NullPointerException at the first equals call.
        Logger.fail();
        return null;
    }
}
