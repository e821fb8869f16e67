// Stand-in for coil's Scale.
package unnamed;

public enum ScaleMode {
    FILL,
    FIT
}
