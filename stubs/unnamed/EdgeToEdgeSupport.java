// Stand-in for androidx.activity's EdgeToEdge defaults.
package unnamed;

public final class EdgeToEdgeSupport {
    public static final int lightScrim = 0xE6FFFFFF;
    public static final int darkScrim = 0x801B1B1B;
    public static EdgeToEdgeImpl impl;
}
