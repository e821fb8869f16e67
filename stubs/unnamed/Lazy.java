// Stand-in for kotlin.Lazy under the program's package.
package unnamed;

public interface Lazy extends LazyValue {
}
