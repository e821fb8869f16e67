// Stand-in for coil's SingletonImageLoader.Factory: the application builds the app-wide image loader.
package unnamed;

import android.content.Context;

public interface ComponentModule {
    /** Implementers override one of the two names; each hands on to the other. */
    default Component createComponent(Context context) {
        return create(context);
    }

    default Component create(Context context) {
        return createComponent(context);
    }
}
