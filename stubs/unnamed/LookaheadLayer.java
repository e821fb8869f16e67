// Stand-in for Compose's LookaheadDelegate under a renamed name: the scope its children are placed
// in during lookahead.
package unnamed;

public class LookaheadLayer {
    public ItemScope placement = new ItemScope();
}
