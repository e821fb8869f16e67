// Stand-in for coil's ImageLoader builder state that its default memory cache is built from.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
