// Stand-in for Compose's PaddingValues under an obfuscated name.
package unnamed;

public final class qf4 {
    public final float start;
    public final float end;

    public qf4(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
