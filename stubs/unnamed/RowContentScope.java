// Stand-in for Compose's RowScope under the name RowContentScope: RowItemScope's next link.
package unnamed;

public interface RowContentScope extends RowItemScope {
}
