// Stand-in for Compose's Shape under an obfuscated name (il2 too): its name only (nothing is drawn).
package unnamed;

public final class bd5 implements il2 {
    public final String name;

    public bd5(String name) {
        this.name = name;
    }
}
