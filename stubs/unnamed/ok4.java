// Stand-in for Compose's PathNode under an obfuscated name: a path command of a kind.
package unnamed;

public abstract class ok4 {
    public final int kind;

    public ok4(int kind) {
        this.kind = kind;
    }
}
