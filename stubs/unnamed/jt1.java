// Stand-in for a Compose alignment lambda under an obfuscated name (the spaced arrangement's alignment).
package unnamed;

public final class jt1 {
    public final int kind;

    public jt1(int kind) {
        this.kind = kind;
    }
}
