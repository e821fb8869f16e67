// Stand-in for Compose's RowScope: the receiver of a content lambda.
package unnamed;

public interface RowItemScope {
}
