// Stand-in for Compose's LazyItemScope under the name LazyItemContext: LazyItemScope's next link.
package unnamed;

public interface LazyItemContext extends LazyItemScope {
}
