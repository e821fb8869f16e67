// Stand-in for Compose's LazyItemScope: the receiver of a content lambda.
package unnamed;

public interface LazyItemScope {
}
