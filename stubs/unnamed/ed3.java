// Stand-in for kotlin.Lazy under an obfuscated name.
package unnamed;

public interface ed3 extends kotlin.Lazy {
}
