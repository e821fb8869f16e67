// Stand-in for kotlin.Lazy under the name LazyValue.
package unnamed;

public interface LazyValue extends ed3 {
}
