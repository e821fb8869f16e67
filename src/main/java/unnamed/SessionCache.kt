package unnamed

/** The sessions cache (the "hermes_sessions_cache" preferences that Preferences holds). */
object SessionCache {
    /** Drops every cached session, when the token is removed or the profile changes. */
    fun clear() {
        Preferences.prefs?.edit()?.clear()?.apply()
    }
}
