/*
 * Stores a resumed result in input, sets the top bit of state, then calls
 * RoomSyncViewModel.syncMessages again with the owner and this object.
 */
package unnamed;

public final class SuspendInvokeContinuation extends o81 {
    public Object input;
    public int state;
    public final RoomSyncViewModel owner;

    public SuspendInvokeContinuation(RoomSyncViewModel roomSyncViewModel, o81 $completion) {
        super($completion);
        this.owner = roomSyncViewModel;
    }

    @Override
    public final Object t(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return RoomSyncViewModel.syncMessages(this.owner, this);
    }
}
