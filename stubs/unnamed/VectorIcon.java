// Stand-in for Compose's ImageVector under a renamed name; qq2 (what the builder makes) is one.
package unnamed;

public abstract class VectorIcon {
    /** A named icon whose path this stand-in doesn't have. */
    public static VectorIcon named(String name) {
        return new qq2(name, false, java.util.List.of());
    }
}
