// Stand-in for Compose's size-change node under an obfuscated name: its callback (A) and the last
// size it reported (B, width and height packed in one long).
package unnamed;

public final class zb4 extends fz3 {
    public jb2 A;
    public long B;
}
