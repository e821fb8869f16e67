package unnamed;

import android.content.SharedPreferences;

/**
 * The "server_trust" preferences; "trust_user_cas" says whether user-installed CAs are trusted.
 */
public class TrustSettings {
    public final SharedPreferences prefs;

    public TrustSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
