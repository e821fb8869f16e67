package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Saves a BindingStore's bindings (secure origin URL to the CA it is restricted to) into its
 * preferences, replacing what was stored. Variant 0 is the server CA restrictions store.
 */
public final class PrefsWriter implements xb2 {
    public final SharedPreferences prefs;
    public final int $r8$classId;

    public PrefsWriter(SharedPreferences prefs, int classId) {
        this.prefs = prefs;
        this.$r8$classId = classId;
    }

    /** bindings are saved; the cache tokens stay in memory. */
    @Override
    public Object n(Object bindings, Object tokens) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) bindings).entrySet()) {
            String key = (String) entry.getKey();
            if (entry.getValue() instanceof String) {
                editor.putString(key, (String) entry.getValue());
            } else {
                // HermesControlApp reads a non-string value back as a restriction with no CA name.
                editor.putBoolean(key, true);
            }
        }
        if (!editor.commit()) {
            throw new IllegalStateException("Could not save the server CA restrictions");
        }
        return dt6.a;
    }
}
