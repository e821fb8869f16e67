package unnamed

import android.content.SharedPreferences

/** The "hermes_room_read_state" preferences, opened once by the application. */
object Bridge {
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null
}
