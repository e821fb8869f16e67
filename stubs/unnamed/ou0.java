// Stand-in for Compose's ColumnScope under an obfuscated name; ColumnContentScope holds it.
package unnamed;

public interface ou0 extends ColumnContentScope {
    ou0 INSTANCE = new ou0() {
    };
}
