package unnamed

import android.content.SharedPreferences

/** The "hermes_roster_cache" preferences, opened once by the application. */
object RosterCache {
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null
}
