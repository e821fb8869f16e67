package unnamed;

import com.brilevik.hermesdroid.data.model.PluginInfo;

/**
 * Runs the handler on the stored plugin and returns the shared unit value.
 */
public final class PluginInfoTask implements ValueSupplier2 {
    public final int kind;
    public final PluginHandler handler;
    public final PluginInfo pluginInfo;

    public PluginInfoTask(PluginHandler handler, PluginInfo pluginInfo, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.pluginInfo = pluginInfo;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        dt6 unit = dt6.a;
        PluginInfo plugin = this.pluginInfo;
        PluginHandler handler = this.handler;
        // Both branches do the same thing, so the value of kind never changes what run does.
        switch (i) {
            case 0:
                handler.handle(plugin);
                return unit;
            default:
                handler.handle(plugin);
                return unit;
        }
    }
}
