// Stand-in for coil's Precision.
package unnamed;

public enum PrecisionMode {
    EXACT,
    INEXACT
}
