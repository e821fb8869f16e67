package unnamed

import android.content.SharedPreferences

/** The "hermes_sessions_cache" preferences, opened once by the application. */
object Preferences {
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null

    val sharedPreferences: SharedPreferences?
        get() = prefs

    val sharedPrefs: SharedPreferences?
        get() = prefs
}
