// Stand-in for okhttp-android's OkHttp.initialize: records the application context for the Android platform.
package unnamed;

import android.content.Context;

public final class AppInitializer {
    public static volatile Context applicationContext;

    private AppInitializer() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
