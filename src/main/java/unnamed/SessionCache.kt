package unnamed

/**
 * What a cached TLS session store does for a server whose certificate choice changed: drops what it
 * keeps for that origin (CachingSslSocketFactory, which ChatActionLambda reaches under this name).
 * The companion is the sessions cache (the "hermes_sessions_cache" preferences that Preferences holds).
 */
interface SessionCache {
    fun evictSession(key: SessionKey)

    companion object {
        /** Drops every cached session, when the token is removed or the profile changes. */
        fun clear() {
            Preferences.prefs?.edit()?.clear()?.apply()
        }
    }
}
