// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current under an obfuscated name.
package unnamed;

public final class ck3 {
    public static zy6 a(sc2 composer) {
        return (zy6) LocalStoreOwner.current(composer);
    }
}
