/*
 * Captures a callback and a plugin catalog entry, and on invoke passes the entry to the callback
 * and returns Unit. variant is stored and switched on, but cases 0, 1 and every other value make
 * the identical call, so it never changes the outcome.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.PluginCatalogEntry;

public final class PluginInstallTask implements NoArgFunction {
    public final int variant;
    public final Callback callback;
    public final PluginCatalogEntry entry;

    public PluginInstallTask(Callback callback, PluginCatalogEntry pluginCatalogEntry, int i) {
        this.variant = i;
        this.callback = callback;
        this.entry = pluginCatalogEntry;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        kotlin.Unit unit = UnitValue.INSTANCE;
        PluginCatalogEntry pluginCatalogEntry = this.entry;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(pluginCatalogEntry);
                return unit;
            case 1:
                callback.invoke(pluginCatalogEntry);
                return unit;
            default:
                callback.invoke(pluginCatalogEntry);
                return unit;
        }
    }
}
