// Stand-in for Compose's ColumnScope under the name CardColumnScope: ColumnContentScope's next link.
package unnamed;

public interface CardColumnScope extends ColumnContentScope {
}
