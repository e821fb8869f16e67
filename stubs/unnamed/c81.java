// Stand-in for okhttp-android's AndroidPlatform under an obfuscated name: b is the context that OkHttp.initialize recorded.
package unnamed;

import android.content.Context;

public final class c81 extends dn4 {
    public Context b() {
        return AppInitializer.applicationContext;
    }
}
