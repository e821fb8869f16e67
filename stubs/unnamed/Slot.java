// Stand-in for Compose's Saver under the name Slot: mapper turns a saved value back into the object. createRoom is a resume frame's function (ResumeFrameNames.kt).
package unnamed;

public final class Slot {
    public final Object mapper;

    public Slot(Object mapper) {
        this.mapper = mapper;
    }

    /** SuspendContinuation2's function, whose body is in no file: completes at once. */
    public Object createRoom(kotlin.coroutines.Continuation continuation, Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
