package unnamed;

public final class ResumeState extends o81 {
    public jb2 frame;
    public final SuspendingOperation owner;
    public Object result;
    public int state;

    public ResumeState(SuspendingOperation suspendingOperation, n81 continuation) {
        super(continuation);
        this.owner = suspendingOperation;
    }

    @Override
    public final Object t(Object obj) {
        // The resumed result is stored before run is invoked, so run can read it from this frame.
        this.result = obj;
        // Sets the sign bit to mark that execution resumes from a suspension point.
        this.state |= Integer.MIN_VALUE;
        // The frame passes itself to run, which uses its state and result to continue.
        return this.owner.run(this, null);
    }
}
