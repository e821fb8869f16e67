package unnamed

import java.security.PrivateKey
import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names of RespondToConnectionFunction's other cases in their plainest form (its default case
// is the chat attachment's download entry, AttachmentDownload.kt). Nothing creates those cases yet.

/** An account connection's answer (case 0): the operation, the values given and whether it is approved. */
class ConnectionResponseBlock(
    private val viewModel: ConnectorViewModel,
    private val operationId: String,
    private val values: Map<*, *>,
    private val approved: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        respondToConnection(operationId, values, approved)
    }
}

/** The chat's answer to a connection the agent asks for (case 4), as the connectors answer theirs. */
class RespondToConnectionBlock(
    private val viewModel: ChatViewModel,
    private val operationId: String,
    private val values: Map<*, *>,
    private val approved: Boolean,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { respondToConnection(operationId, values, approved) }.onFailure { viewModel.onRpcError(it.message ?: "connection.respond failed", "connection.respond") }
    }
}

private suspend fun respondToConnection(operationId: String, values: Map<*, *>, approved: Boolean) {
    Connections.client.call("connection.respond", mapOf("op_id" to operationId, "values" to values, "approved" to approved), 30_000L).await()
}

/** A client certificate's key and chain (case 1). */
class KeyStoreManager(@JvmField val privateKey: PrivateKey?, @JvmField val certificateChain: Array<X509Certificate>?) {
    fun hasCertificate(): Boolean = privateKey != null && !certificateChain.isNullOrEmpty()
}

class CertHolderSpec(@JvmField val privateKey: PrivateKey?, @JvmField val certificateChain: Array<X509Certificate>?)

/** Whether a client certificate's alias can be used. */
object CertValidator {
    @JvmStatic
    fun isValid(alias: String, a: Any?, b: Any?): Boolean = alias.isNotBlank()
}

/** What a certificate check falls back to: its error and its two outcomes. */
class CertFallback(@JvmField val error: ErrorMapper, @JvmField val first: StringTask, @JvmField val second: StringTask)

class ErrorMapper(@JvmField val value: String, @JvmField val kind: Int)

/** A short message to the user. */
object UiMessages {
    @JvmStatic
    fun show(message: String) {
        CertificateRegistry.app?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show() }
    }
}

/** Where an attachment's bytes are opened from (case 2). */
interface AttachmentSource {
    suspend fun open(uri: android.net.Uri, offset: Long): Any?
}

/** Where a remote file is fetched from (case 3). */
class RemoteSource {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun fetch(source: RemoteSource, path: String, target: String): Any? = Unit
    }
}
