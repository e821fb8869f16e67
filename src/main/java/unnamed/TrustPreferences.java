package unnamed;

import android.content.SharedPreferences;

/**
 * The trust settings the application creates at start; TrustSettings holds the members.
 */
public final class TrustPreferences extends TrustSettings {
    public TrustPreferences(SharedPreferences prefs) {
        super(prefs);
    }
}
