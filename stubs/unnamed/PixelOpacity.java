// Stand-in for coil-gif's PixelOpacity.
package unnamed;

public enum PixelOpacity {
    UNCHANGED
}
