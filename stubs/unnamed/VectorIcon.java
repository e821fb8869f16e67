// Stand-in for Compose's ImageVector under a renamed name; qq2 (what the builder makes) is one.
package unnamed;

public abstract class VectorIcon {
}
