// Stand-in for Compose's FontWeight under an obfuscated name: s SemiBold, t Bold.
package unnamed;

public final class l92 {
    public static final l92 s = new l92(600);
    public static final l92 t = new l92(700);

    public final int weight;

    private l92(int weight) {
        this.weight = weight;
    }
}
