// Stand-in for Compose's LazyItemScope under an obfuscated name; LazyItemScope holds it.
package unnamed;

public interface gd3 extends LazyItemContext {
    gd3 INSTANCE = new gd3() {
    };
}
