/*
 * Creates a Component for the given context, putting Defaults2.defaultFlow into the builder's
 * registry map before build() so the built component includes it.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements ComponentModule {
    @Override // unnamed.ComponentModule
    public final Component create(Context context) {
        Builder componentBuilder = new Builder(context);
        ((Registry) componentBuilder.registry).map.put(Defaults2.defaultFlow, dt6.a);
        return componentBuilder.build();
    }
}
