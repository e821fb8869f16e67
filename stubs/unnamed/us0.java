// Stand-in for kotlin's Function marker interface under an obfuscated name.
package unnamed;

public interface us0 extends kotlin.Function<Object> {
}
