// Stand-in for Compose's SolidColor brush under an obfuscated name.
package unnamed;

public class n06 {
    public final long value;

    public n06(long value) {
        this.value = value;
    }
}
