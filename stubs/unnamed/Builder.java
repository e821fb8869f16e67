// Stand-in for coil's ImageLoader.Builder.
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class Builder {
    public final Context context;
    /** The ComponentSet the loader is built with. */
    public Object registry = new ComponentSet();
    /** A Registry of extras by Key3. */
    public Object extras = new Registry();
    /** The disk cache (a ConnectionHolder), built on first use; none unless one is set. */
    public Lazy connection;

    public Builder(Context context) {
        this.context = context.getApplicationContext();
    }

    public Component build() {
        return new Component(context, (ComponentSet) registry, new LinkedHashMap(((Registry) extras).values), this);
    }
}
