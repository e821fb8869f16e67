// Stand-in for Compose's material icon holders (Icons.Filled.Speed's backing field) under the name IconCache.
package unnamed;

public final class IconCache {
    public static VectorIcon speed;
}
