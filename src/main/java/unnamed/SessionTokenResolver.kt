/*
 * Resolves a session token for the active server and profile, and lets concurrent callers share
 * one network load. fetchSessionToken builds a key from the base URL, the profile and the stored
 * token, then calls getOrCreateSession. Under sessionMutex, getOrCreateSession either returns
 * early, joins the in-flight PendingSession or creates a new one. The creator loads the token on
 * the IO dispatcher, stores it only if the key is still current, and completes the shared result
 * for waiters. readSessionToken extracts the token from a response body.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object SessionTokenResolver {
    /**
     * Group 1 captures the quoted value after the marker and "=". The value is one or more
     * characters with no double quote.
     */
    val tokenPattern = Regex("__HERMES_SESSION_TOKEN__\\s*=\\s*\"([^\"]+)\"")
    val sessionMutex = Mutex()
    /**
     * Holds the in-flight load. It is read and replaced only while sessionMutex is held.
     */
    var currentSession: PendingSession? = null

    suspend fun fetchSessionToken(): String? {
        return try {
            val currentServer = ConnectionManager
            val url = ConnectionManager.activeConfig().server.baseUrl
            val currentKey = currentServer.sessionToken()
            val token = SessionTokenKey(
                url,
                ConnectionManager.activeProfile(),
                currentKey
            )
            getOrCreateSession(token)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getOrCreateSession(key: SessionTokenKey): String? {
        val (sessionState, created) = sessionMutex.withLock {
            val profile = ConnectionManager.activeProfile()
            // If the server or profile changed after the key was built, the key is stale and no
            // token is returned.
            if (profile != key.profile ||
                ConnectionManager.activeConfig().server.baseUrl != key.baseUrl
            ) return null
            val cachedToken = ConnectionManager.sessionToken()
            // A stored non-blank token that differs from the key's token means someone else
            // already refreshed it, so it is returned without a network load.
            if (cachedToken != null && !cachedToken.isBlank() && cachedToken != key.token) return cachedToken
            val existing = currentSession
            // A matching key joins the existing load. Any other key replaces currentSession with a
            // new PendingSession that this caller must complete.
            if (existing != null && existing.key == key) {
                existing to false
            } else {
                PendingSession(key).also { session ->
                    currentSession = session
                }.to(true)
            }
        }
        // Another caller is already loading a token for the same key; wait for its result.
        if (!created) return sessionState.result.await()
        return try {
            val loadedToken = sendRequest(key.baseUrl, defaultHttpClient())
            sessionMutex.withLock {
                val currentProfile = ConnectionManager.activeProfile()
                if (currentProfile == key.profile &&
                    ConnectionManager.activeConfig().server.baseUrl == key.baseUrl
                ) {
                    val cachedToken = ConnectionManager.sessionToken()
                    // If the stored token changed during the load, the stored one wins (blank
                    // becomes null). Otherwise the loaded token is saved. For example, key.token
                    // "a", stored still "a", loaded "b": "b" is saved and returned.
                    if (cachedToken != key.token) ConnectionManager.sessionToken()?.takeUnless { it.isBlank() }
                    else loadedToken?.also { token ->
                        ConnectionManager.saveSessionToken(token)
                    }
                } else null
            }.also { token ->
                sessionState.result.complete(token)
            }
        } catch (e: CancellationException) {
            // Waiters on the shared result also see the cancellation instead of waiting forever.
            sessionState.result.completeExceptionally(e)
            throw e
        } catch (e: Exception) {
            sessionState.result.complete(null)
            null
        } finally {
            // NonCancellable lets the lock and cleanup run even while cancelled. The identity
            // check avoids clearing a newer session that replaced this one.
            withContext(NonCancellable) {
                sessionMutex.withLock {
                    if (currentSession === sessionState) currentSession = null
                }
            }
        }
    }

    fun readSessionToken(
        response: ResponseMeta,
        deadline: Deadline,
    ): String? {
        val source = response.body.source()
        val buffer = ByteBuffer()
        // Reads at most 64 KiB in 8 KiB chunks until the token shows up.
        while (buffer.size < 65536L) {
            // The deadline is checked before each read and again after it.
            deadline.throwIfReached()
            if (source.read(
                    buffer,
                    minOf(
                        8_192L,
                        65_536L - buffer.size
                    )
                ) == -1L
            ) return null
            deadline.throwIfReached()
            // Decoding a clone leaves the buffer intact and rescans everything read so far, so a
            // token split across chunks is still found.
            val snapshot = buffer.clone().readUtf8()
            val token = tokenPattern.find(snapshot)?.groupValues?.get(1) ?: continue
            // A match made only of whitespace is skipped and reading continues.
            if (!token.isBlank()) return token
        }
        return null
    }

    suspend fun sendRequest(
        url: String,
        client: SessionHttpClient,
    ): String? = withContext(Dispatchers.IO) {
        client.loadSessionToken(url)
    }
}
