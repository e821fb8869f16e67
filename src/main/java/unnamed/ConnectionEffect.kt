package unnamed

import android.content.pm.PackageManager
import com.brilevik.hermesdroid.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.InetAddress
import kotlin.coroutines.Continuation

/**
 * Checks the configured server each time MainActivity's state turns to Checking, and moves the
 * state on: Prompt with no usable server, LanPermissionRequested for a server on the local
 * network while that permission is missing, CONNECTED when the server answers its status through
 * HermesApi (which sends to the server of the settings).
 */
class ConnectionEffect(
    private val activity: MainActivity,
    private val endpoint: String,
    private val secure: Boolean,
    private val profile: String,
    continuation: Continuation<*>?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setConnectionState(ConnectionStatus.Checking)
        activity.connectionState.flow.collectLatest {
            if (it == ConnectionStatus.Checking) activity.setConnectionState(check())
        }
    }

    private suspend fun check(): ConnectionStatus {
        // The settings as they are now: the effect is remembered once, and re-keyed when they change.
        val settings = AppGraph.settings().snapshot()
        val url = baseUrl(settings.endpoint, settings.secure) ?: return ConnectionStatus.Prompt
        if (isLanHost(url.host) &&
            activity.checkSelfPermission(LAN_PERMISSION) != PackageManager.PERMISSION_GRANTED
        ) {
            return ConnectionStatus.LanPermissionRequested
        }
        val answered = withContext(Dispatchers.IO) {
            runCatching { HermesApi.client.getStatus().isSuccessful }.getOrDefault(false)
        }
        return if (answered) ConnectionStatus.CONNECTED else ConnectionStatus.Prompt
    }

    companion object {
        const val LAN_PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"

        /** The server's base URL, ending in "/", or null when the endpoint is blank or not a URL. */
        @JvmStatic
        fun baseUrl(endpoint: String, secure: Boolean): HttpUrl? {
            if (endpoint.isBlank()) return null
            val scheme = if (secure) "https" else "http"
            return "$scheme://${endpoint.trim().trimEnd('/')}/".toHttpUrlOrNull()
        }

        /** True for an mDNS name or a private or link-local address given as an IP literal. */
        @JvmStatic
        fun isLanHost(host: String): Boolean {
            if (host.endsWith(".local")) return true
            val literal = host.all { it.isDigit() || it == '.' } || host.contains(':')
            if (!literal) return false
            val address = InetAddress.getByName(host)
            val bytes = address.address
            val uniqueLocal = bytes.size == 16 && (bytes[0].toInt() and 0xfe) == 0xfc
            return address.isSiteLocalAddress || address.isLinkLocalAddress || uniqueLocal
        }
    }
}
