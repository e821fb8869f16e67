// Stand-in for Compose's ColumnScope: the receiver of a content lambda.
package unnamed;

public interface ColumnContentScope {
}
