// Stand-in for Compose's RowScope under the name RowContentScope: RowItemScope's next link.
package unnamed;

public interface RowContentScope extends RowItemScope, ButtonContentScope {
    /** The scope a row's content runs in. */
    RowContentScope INSTANCE = new RowContentScope() {
    };
}
