package unnamed

import android.content.SharedPreferences

/** The "hermes_room_read_state" preferences, opened once by the application. */
object Bridge {
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null

    /** The client that the projects requests go out through. */
    @JvmStatic
    val instance: RemoteApi get() = RemoteApi

    /** The hosted room's SSH forward, which this app has no tunnel for: the room opens on its own address. */
    @JvmStatic
    fun forwardPort(port: Int, address: String) = Unit
}
