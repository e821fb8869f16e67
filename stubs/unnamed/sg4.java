// Stand-in for kotlin.Pair under an obfuscated name: m first, n second.
package unnamed;

public final class sg4 {
    public final Object m;
    public final Object n;

    public sg4(Object m, Object n) {
        this.m = m;
        this.n = n;
    }
}
