// Stand-in for Compose's CompositionLocalMap.
package unnamed;


public final class LocalMap extends LocalValues implements CompositionLocalMap {
}
