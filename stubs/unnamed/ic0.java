// Stand-in for Material's CardColors under an obfuscated name: the container colour.
package unnamed;

public final class ic0 {
    public final long containerColor;

    public ic0(long containerColor) {
        this.containerColor = containerColor;
    }
}
