package unnamed;

/** A branch (kind 0 or 1) over a state holder, as BranchMapper maps them. */
public final class BranchFlow {
    public final StateHolder holder;
    public final int kind;

    public BranchFlow(StateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
