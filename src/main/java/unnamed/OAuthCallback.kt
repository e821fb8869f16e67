package unnamed

import kotlinx.coroutines.CompletableDeferred
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder

/** What the OAuth loopback wait ends in. */
sealed class ServerResult

/** The browser came back with the authorization code for the state the flow sent. */
data class CallbackReceived(val code: String) : ServerResult()

object CallbackTimedOut : ServerResult()

object CallbackFailed : ServerResult()

/** The result of the loopback wait, completed once. */
class Callback3 {
    private val deferred = CompletableDeferred<ServerResult>()

    fun isActive(): Boolean = deferred.isActive

    fun complete(result: ServerResult): Boolean = deferred.complete(result)

    suspend fun await(): ServerResult = deferred.await()
}

/** The loopback socket that the browser's OAuth redirect reaches. */
class ServerSocketHolder(@JvmField val serverSocket: ServerSocket) {
    companion object {
        /**
         * Reads one redirect request: its code when its state is [expected] (answering the browser
         * that it may close), null for any other request.
         */
        @JvmStatic
        fun readCallback(socket: Socket, expected: String): ServerResult? {
            val line = socket.getInputStream().bufferedReader().readLine() ?: return null
            val query = line.split(" ").getOrNull(1)?.substringAfter('?', "") ?: return null
            val params = query.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val code = params["code"]
            if (params["state"] != expected || code == null) return null
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nConnection: close\r\n\r\nSigned in. You can close this window.".toByteArray())
            return CallbackReceived(code)
        }
    }
}

/** A profile event the profiles screen sends its callback: what happened, and to which profile. */
data class EventPair(val type: String, val profile: String?) {
    /** A pointer position (x and y packed as floats' bits) under the name a selection handle reads it by. */
    @JvmField
    var packedPosition: Long = 0L
}

object EventPairs {
    @JvmStatic
    fun forProfile(event: EventPair, profile: String): EventPair = event.copy(profile = profile)
}

/** Fetches a kanban attachment by its file name. */
fun interface AttachmentDownloader {
    fun download(filename: String)
}

/** The kanban screen's state: the board shown. */
data class KanbanScreenState(@JvmField val board: com.brilevik.hermesdroid.data.model.KanbanBoard? = null)
