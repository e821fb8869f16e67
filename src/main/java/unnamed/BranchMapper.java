/*
 * Action that ignores its argument and builds a BranchFlow over the held StateHolder, passing 1
 * when index is 0 and 0 for every other index.
 */
package unnamed;

public final class BranchMapper implements Action {

    public final int index;
    public final StateHolder holder;

    @Override
    public Object invoke(Object obj) {
        return switch (index) {
            case 0 -> new BranchFlow(holder, 1);
            default -> new BranchFlow(holder, 0);
        };
    }

    public BranchMapper(StateHolder flow, int i) {
        this.index = i;
        this.holder = flow;
    }

}
