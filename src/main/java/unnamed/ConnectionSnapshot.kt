package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A server connection form's state: what it shows while it connects (CoroutineTask variant 19 starts a connect). */
data class ConnectionSnapshot(
    @JvmField val connected: Boolean = false,
    @JvmField val address: String? = null,
    @JvmField val profileId: String? = null,
    @JvmField val serverName: String? = null,
    @JvmField val serverVersion: String? = null,
    @JvmField val discovering: Boolean = false,
    @JvmField val discovered: List<Any?>? = null,
    @JvmField val certificate: String? = null,
    @JvmField val trustPrompt: Boolean = false,
    @JvmField val token: String? = null,
    @JvmField val tokenRequired: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val connecting: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val lastAddress: String? = null,
    @JvmField val remember: Boolean = false,
    @JvmField val note: String? = null,
    @JvmField val pairingCode: String? = null,
    @JvmField val pairing: Boolean = false,
) {
    companion object {
        /** copy with a mask: a set bit keeps the current field. */
        @JvmStatic
        fun `copy$default`(
            s: ConnectionSnapshot, connected: Boolean, address: String?, profileId: String?, serverName: String?, serverVersion: String?,
            discovering: Boolean, discovered: List<Any?>?, certificate: String?, trustPrompt: Boolean, token: String?, tokenRequired: Boolean,
            error: String?, connecting: Boolean, message: String?, lastAddress: String?, remember: Boolean, note: String?, pairingCode: String?,
            pairing: Boolean, mask: Int,
        ) = ConnectionSnapshot(
            if (mask and 1 != 0) s.connected else connected,
            if (mask and 2 != 0) s.address else address,
            if (mask and 4 != 0) s.profileId else profileId,
            if (mask and 8 != 0) s.serverName else serverName,
            if (mask and 16 != 0) s.serverVersion else serverVersion,
            if (mask and 32 != 0) s.discovering else discovering,
            if (mask and 64 != 0) s.discovered else discovered,
            if (mask and 128 != 0) s.certificate else certificate,
            if (mask and 256 != 0) s.trustPrompt else trustPrompt,
            if (mask and 512 != 0) s.token else token,
            if (mask and 1024 != 0) s.tokenRequired else tokenRequired,
            if (mask and 2048 != 0) s.error else error,
            if (mask and 4096 != 0) s.connecting else connecting,
            if (mask and 8192 != 0) s.message else message,
            if (mask and 16384 != 0) s.lastAddress else lastAddress,
            if (mask and 32768 != 0) s.remember else remember,
            if (mask and 65536 != 0) s.note else note,
            if (mask and 131072 != 0) s.pairingCode else pairingCode,
            if (mask and 262144 != 0) s.pairing else pairing,
        )
    }
}

/** Connects the app to [address] (kind 2: from the connection form), then shows the outcome in the holder's state. */
class ConnectRequest(
    private val holder: ConnectionHolder,
    private val address: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = ServiceLocator.connectionService().connect(address, null)
        @Suppress("UNCHECKED_CAST")
        val state = holder.state as MutableStateFlow<ConnectionSnapshot>
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(connecting = false, connected = error == null, error = error, address = address))) break
        }
    }
}
