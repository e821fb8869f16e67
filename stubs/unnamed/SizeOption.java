// Stand-in for a coil size option value stored in the loader extras.
package unnamed;

public final class SizeOption {
    public final int size;

    public SizeOption(int size) {
        this.size = size;
    }
}
