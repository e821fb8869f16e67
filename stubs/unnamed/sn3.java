// Stand-in for Compose's Updater under an obfuscated name: D sets a node property, z the reconcile step.
package unnamed;

public final class sn3 {
    public static void D(xy0 setter, sc2 composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void z(sc2 composer) {
        NodeUpdater.reconcile(composer);
    }
}
