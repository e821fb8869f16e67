// Stand-in for Compose's RowScope as a button's content receives it, under another name (RowContentScope is one).
package unnamed;

public interface ButtonContentScope {
}
