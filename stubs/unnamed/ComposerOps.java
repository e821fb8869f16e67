// Stand-in for Compose's Updater under a renamed name: set a node property, then reconcile (sn3's work).
package unnamed;

public final class ComposerOps {
    private ComposerOps() {
    }

    public static void set(xy0 setter, sc2 composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void finishSetup(sc2 composer) {
        NodeUpdater.reconcile(composer);
    }
}
