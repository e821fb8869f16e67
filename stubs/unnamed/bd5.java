// Stand-in for Compose's Shape under an obfuscated name: its name only (nothing is drawn).
package unnamed;

public final class bd5 {
    public final String name;

    public bd5(String name) {
        this.name = name;
    }
}
