package unnamed

import android.content.Context
import android.security.KeyChain
import com.brilevik.hermesdroid.R
import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

// The server sign-in form (SuspendAction2 11–14): its state, the probe of an address, the connect,
// and the check of a candidate address.

/** The sign-in form: the address typed, the server it names, how to sign in, and what is under way. */
data class ConnectUiState(
    @JvmField val url: String = "",
    @JvmField val endpoint: String? = null,
    @JvmField val authMode: AuthMode = AuthMode.TOKEN_ONLY,
    @JvmField val profileId: String? = null,
    @JvmField val token: String? = null,
    @JvmField val probing: Boolean = false,
    @JvmField val connecting: Boolean = false,
    @JvmField val connected: Boolean = false,
    @JvmField val serverVersion: String? = null,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val reachable: Boolean = false,
    @JvmField val unreachable: Boolean = false,
    @JvmField val rememberProfile: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val message: String? = null,
) {
    companion object {
        /** copy with a mask: a set bit keeps the current field. */
        @JvmStatic
        fun `copy$default`(
            s: ConnectUiState, url: String?, endpoint: String?, authMode: AuthMode?, profileId: String?, token: String?, probing: Boolean,
            connecting: Boolean, connected: Boolean, serverVersion: String?, username: String?, password: String?, reachable: Boolean,
            unreachable: Boolean, rememberProfile: Boolean, error: String?, message: String?, mask: Int,
        ) = ConnectUiState(
            if (mask and 1 != 0) s.url else url.orEmpty(),
            if (mask and 2 != 0) s.endpoint else endpoint,
            if (mask and 4 != 0) s.authMode else authMode ?: AuthMode.TOKEN_ONLY,
            if (mask and 8 != 0) s.profileId else profileId,
            if (mask and 16 != 0) s.token else token,
            if (mask and 32 != 0) s.probing else probing,
            if (mask and 64 != 0) s.connecting else connecting,
            if (mask and 128 != 0) s.connected else connected,
            if (mask and 256 != 0) s.serverVersion else serverVersion,
            if (mask and 512 != 0) s.username else username,
            if (mask and 1024 != 0) s.password else password,
            if (mask and 2048 != 0) s.reachable else reachable,
            if (mask and 4096 != 0) s.unreachable else unreachable,
            if (mask and 8192 != 0) s.rememberProfile else rememberProfile,
            if (mask and 16384 != 0) s.error else error,
            if (mask and 32768 != 0) s.message else message,
        )
    }
}

/** A server address the form can connect to: its base URL. */
class GatewayTarget(@JvmField val url: String)

object GatewayUrls {
    /** The form's text as a server address; fails when it is none. */
    @JvmStatic
    fun parse(text: String): GatewayTarget {
        require(text.isNotBlank()) { "No server address" }
        return GatewayTarget(parseApiClient(text).endpoint.url)
    }
}

/** The sign-in form's view model. */
class ConnectViewModel(@JvmField val context: Context) : ViewModel() {
    @JvmField
    val state = p36(ConnectUiState())

    @JvmField
    val verifier = CandidateVerifier()

    @JvmField
    var probeJob: yx2? = null

    /** The state under the name the form's actions (ViewActionLambda 5) read. */
    @JvmField
    val uiState: p36<ConnectUiState> = state

    /** The client-certificate prompt (ViewActionLambda 6). */
    @JvmField
    val certificateState = CertificateState()

    /** What runs once the connect that a flow started succeeded. */
    private var onConnected: hb2? = null

    /** Counts the connects, so the result of an earlier one is dropped. */
    fun isCurrent(generation: Long) = generation == verifier.generation

    /** Connects to the address typed (SuspendAction2 14): a bad one shows why, and nothing is saved. */
    fun connect() {
        SuspendAction2(0, this, ConnectViewModel::class.java, "connect", "connect()V", 0, 0, 14).a()
    }

    /** Connects to [url] (the address typed when null) as the saved profile [profileId] ("default" when null), then runs [onConnected]. */
    fun openFlow(context: Context, url: String?, profileId: String?, onConnected: hb2) {
        // A saved profile connects with its own stored token, not one typed in the form.
        state.update { it.copy(url = url ?: it.url, profileId = profileId, token = if (profileId != null) null else it.token) }
        this.onConnected = onConnected
        connect()
    }

    /** The flow of no particular sign-in mode: a plain connect. */
    fun openDefaultFlow(context: Context) = openFlow(context, null, null, object : hb2 {
        override fun a(): Any = dt6.a
    })

    /** After a connect succeeded: the flow's own next step. */
    fun connected() {
        onConnected?.also { onConnected = null }?.a()
    }

    /**
     * The client-certificate prompt's Save: stores the alias chosen for the prompt's server in the
     * client certificate aliases ("Verifying…" meanwhile), then closes the prompt; a failed store
     * keeps it open with the prompt's verification message (verifyCertificate).
     */
    fun saveCertificate() {
        val prompt = certificateState._prompt
        val chosen = prompt.value
        val server = chosen.sink as? ao2 ?: return
        val alias = chosen.alias ?: return
        val requestVersion = certificateState.requestVersion
        prompt.value = chosen.copy(isVerifying = true, messageRes = null)
        viewModelScope.launch {
            verifyCertificate(certificateState, server, CertificateRegistry.aliases!!, alias, requestVersion,
                CertificateChain(8, this@ConnectViewModel, requestVersion), chosen.copy(messageRes = null))
        }
    }
}

/** The prompt's state, its server, and the client certificate aliases under the names verifyCertificate gives them. */
typealias CertificatePromptState = CertificateState
typealias CertificatePromptUi = PromptData
typealias RemoteServerConfig = ao2
typealias ClientCertKeyStore = BindingStore

/**
 * verifyCertificate's save: stores [alias] for [serverConfig] in [keyStore] (a failure is thrown),
 * then closes the prompt through [certChain] while it is still [requestVersion]'s.
 */
fun saveCertificate(
    serverConfig: RemoteServerConfig?,
    keyStore: ClientCertKeyStore,
    alias: String,
    prompt: CertificatePromptState,
    requestVersion: Long,
    certChain: CertificateChain,
) {
    val server = checkNotNull(serverConfig) { "No server for the client certificate" }
    val current = (keyStore.bindingsState as p36<*>).value as Map<*, *>
    keyStore.replaceBinding(if (current.containsKey(HostPort(server.d, server.e).url.i)) server else null, server, alias, current)
    synchronized(prompt) {
        if (prompt.requestVersion == requestVersion) certChain.close()
    }
}

/** Makes [url] the app's server, with [profileId] the active saved profile at that address and [token] its credential. */
fun useServer(profileId: String, url: String, token: String?) {
    val manager = AuthManager.getManager()
    manager.update { s ->
        val known = s.profiles.any { it.id == profileId }
        val host = url.toHttpUrl().host
        s.copy(profiles = if (known) s.profiles.map { if (it.id == profileId) it.copy(name = it.name.ifBlank { host }, url = url) else it }
            else s.profiles + ApiConfig(profileId, host, url))
    }
    AuthManager.resetProfile(profileId)
    if (token != null) AuthManager.storeToken(profileId, token)
    AppContainer.setBaseUrl(url)
}

/** The client-certificate prompt's state (a PromptData) and how many prompts were launched. */
class CertificateState {
    @JvmField
    val stateFlow: Any = p36(PromptData())

    @JvmField
    var counter: Long = 0

    /** [stateFlow] and [counter] under verifyCertificate's names: the prompt, and the request it answers. */
    @Suppress("UNCHECKED_CAST")
    val _prompt: p36<PromptData>
        get() = stateFlow as p36<PromptData>

    val requestVersion: Long
        get() = counter
}

/**
 * A client-certificate prompt: the server that asks ([sink]), whether it was launched ([pending])
 * or answered ([handled]), the alias chosen, the alias to suggest ([payload]), whether the
 * choice is being verified ([isVerifying]), and the message a failed save shows ([messageRes]).
 */
data class PromptData @JvmOverloads constructor(
    @JvmField val sink: ActionSink? = null,
    @JvmField val pending: Boolean = false,
    @JvmField val handled: Boolean = false,
    @JvmField val alias: String? = null,
    @JvmField val payload: String? = null,
    @JvmField val isVerifying: Boolean = false,
    @JvmField val messageRes: Int? = null,
) {
    /** [pending] under the name MtlsPromptAction reads: the key chain prompt is open. */
    @JvmField
    val isChoosing: Boolean = pending

    companion object {
        /** copy with a mask: bit 0 keeps the sink, bit 2 pending, bit 4 handled, bit 5 the alias; the payload is kept. */
        @JvmStatic
        fun copy(s: PromptData, sink: ActionSink?, pending: Boolean, handled: Boolean, alias: String?, mask: Int) = s.copy(
            sink = if (mask and 1 != 0) s.sink else sink,
            pending = if (mask and 4 != 0) s.pending else pending,
            handled = if (mask and 16 != 0) s.handled else handled,
            alias = if (mask and 32 != 0) s.alias else alias,
        )
    }
}

/** Asks the user for a client certificate for [sink]'s server (Android's key chain prompt). */
object PromptLauncher {
    @JvmStatic
    fun show(activity: android.app.Activity, sink: ActionSink, payload: String?, callback: CertificateChain) {
        android.security.KeyChain.choosePrivateKeyAlias(activity, callback, null, null, android.net.Uri.parse(sink.text), payload)
    }
}

/** The key chain prompt's answer (kind 8): the chosen alias, kept while [launch] is the prompt's newest launch. */
class CertificateChain(private val kind: Int, private val viewModel: ConnectViewModel, private val launch: Any) : android.security.KeyChainAliasCallback {
    override fun alias(alias: String?) {
        val certificates = viewModel.certificateState
        synchronized(certificates) {
            if (certificates.counter != launch) return
            @Suppress("UNCHECKED_CAST")
            (certificates.stateFlow as p36<PromptData>).update { it.copy(pending = false, handled = true, alias = alias) }
        }
    }

    /** The alias this prompt gave is saved: the prompt closes. */
    fun close() {
        viewModel.certificateState._prompt.value = PromptData()
    }
}

/** What a client certificate applies to, as the confirm dialog shows it. */
class CertScope(@JvmField val label: String)

/**
 * The sign-in form's callbacks, by kind: 10 after a saved profile's connect (it is the active one
 * now; nothing more to do), 11 after the browser sign-in mode's connect (its context action).
 */
class CallbackLambda(private val kind: Int, private val viewModel: ConnectViewModel, private val argument: Any?) : ValueSupplier2 {
    override fun invoke(): Any? {
        if (kind == 11) (argument as ContextAction).invoke()
        return dt6.a
    }
}

/** An action that needs a context (kind 0: opens the connected server in the browser, for its own sign-in). */
class ContextAction(private val context: Context, private val kind: Int) : ValueSupplier2 {
    override fun invoke(): Any? {
        val server = AuthManager.currentServerUrl()
        if (server.isNotBlank()) {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(server))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return dt6.a
    }
}

/**
 * The server's status at [url] (GET api/status): its version, or why it can't be reached. A secure
 * server is reached with the app's trust for its origin (CertHolder) and offered the client
 * certificate chosen for it; [prompted] records that the server asked for one.
 */
private suspend fun probeStatus(url: String, prompted: FlagHolder = FlagHolder(0)): kotlin.Result<String?> = withContext(Dispatchers.IO) {
    runCatching {
        val target = "$url/api/status".toHttpUrl()
        val client = if (!target.isHttps) OkHttpClient() else {
            val origin = HostPort(target.host, target.port)
            val trust = CertHolder.wrap(origin)
            val keys = ProbeKeyManager(ClientCertContext(ClientCertContext.Config(origin.url.i)), prompted)
            val tls = SSLContext.getInstance("TLS").apply { init(arrayOf(keys), arrayOf(trust), null) }
            OkHttpClient.Builder().sslSocketFactory(tls.socketFactory, trust).build()
        }
        client.newCall(Request.Builder().url(target).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            val body = response.body.string()
            Regex("\"version\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
        }
    }
}

/**
 * Whether a server asked for a client certificate (raised by the probe's key manager); also
 * Compose's State<Boolean> under this name (its value: whether a HubContentBuilder 3 layer shows).
 */
class FlagHolder(initial: Int) : ValueHolder(initial != 0) {
    @Volatile
    @JvmField
    var raised: Boolean = initial != 0
}

/**
 * A probe's client certificate key manager: when the server asks for a certificate, it raises
 * [prompted] and offers the key chain alias chosen for the server (ComposeLambda 11), if it fits.
 */
class ProbeKeyManager(private val context: ClientCertContext, private val prompted: FlagHolder) : X509ExtendedKeyManager() {
    override fun chooseClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, socket: Socket?): String? {
        prompted.raised = true
        return ComposeLambda(context, 11).invoke(keyType, issuers, socket) as String?
    }

    override fun chooseEngineClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, engine: SSLEngine?): String? =
        chooseClientAlias(keyType, issuers, null)

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = null

    override fun getPrivateKey(alias: String): PrivateKey? = KeyChain.getPrivateKey(CertificateRegistry.app, alias)

    override fun getCertificateChain(alias: String): Array<X509Certificate>? = KeyChain.getCertificateChain(CertificateRegistry.app, alias)

    override fun chooseServerAlias(keyType: String?, issuers: Array<out Principal>?, socket: Socket?): String? = null

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = null
}

/** Asks the address typed whether a server answers there (kind 1: the form's probe). */
class ProbeGatewayTask(
    private val current: ConnectUiState,
    private val viewModel: ConnectViewModel,
    private val target: GatewayTarget,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prompted = FlagHolder(0)
        val result = probeStatus(target.url, prompted)
        // A server that asked for a certificate opens the prompt for it (the alias stored for it
        // suggested); else there is none. An answer to an earlier prompt is dropped (the counter).
        val certificates = viewModel.certificateState
        synchronized(certificates) {
            val server = if (result.isFailure && prompted.raised) zn2().e(null, target.url).b() else null
            val stored = server?.let { ((CertificateRegistry.aliases?.bindingsState as p36<*>?)?.value as Map<*, *>?)?.get(HostPort(it.d, it.e).url.i) }
            @Suppress("UNCHECKED_CAST")
            (certificates.stateFlow as p36<PromptData>).value = PromptData(sink = server, payload = stored as String?)
            certificates.counter++
        }
        viewModel.state.update {
            it.copy(
                probing = false,
                endpoint = target.url,
                reachable = result.isSuccess,
                unreachable = result.isFailure,
                serverVersion = result.getOrNull(),
                // A raised flag gives the mTLS prompt's message instead of the unreachable one.
                error = if (result.isSuccess) null else viewModel.context.getString(
                    if (prompted.raised) R.string.mtls_prompt_connection_error else R.string.auth_login_error_unreachable
                ),
            )
        }
    }
}

/** Connects the app to the address (kind 1: the form's connect); a newer connect drops this one's outcome. */
class ConnectGatewayTask(
    private val viewModel: ConnectViewModel,
    private val generation: Long,
    private val target: GatewayTarget,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val form = viewModel.state.value
        val profileId = form.profileId ?: "default"
        // The token typed, else the one kept for the profile; it is kept only once the server took it.
        val token = form.token?.takeIf { it.isNotBlank() } ?: AuthManager.getProfileToken(profileId)
        val error = ServiceLocator.connectionService().connect(target.url, profileId, token)
        if (!viewModel.isCurrent(generation)) return
        if (error == null) useServer(profileId, target.url, token)
        viewModel.state.update { it.copy(connecting = false, connected = error == null, endpoint = target.url, error = error) }
        if (error == null) viewModel.connected()
    }
}

/** A candidate address and what its check found. */
data class CandidateState(
    @JvmField val url: ao2? = null,
    @JvmField val verifying: Boolean = false,
    @JvmField val verified: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val candidate: String? = null,
) {
    companion object {
        /** copy with a mask: a set bit keeps the current field; the candidate is kept. */
        @JvmStatic
        fun `copy$default`(s: CandidateState, url: ao2?, verifying: Boolean, verified: Boolean, error: String?, mask: Int) = s.copy(
            url = if (mask and 1 != 0) s.url else url,
            verifying = if (mask and 2 != 0) s.verifying else verifying,
            verified = if (mask and 4 != 0) s.verified else verified,
            error = if (mask and 8 != 0) s.error else error,
        )
    }
}

/** Checks one candidate at a time; each check has a generation, and only the newest reports. */
class CandidateVerifier {
    @JvmField
    val state: Any = p36(CandidateState())

    @JvmField
    var generation = 0L

    @JvmField
    var job: yx2? = null

    @Synchronized
    fun nextGeneration(): Long = ++generation
}

/** The candidates checked so far: whether a server answered at each. */
class CandidateStore {
    @JvmField
    val candidates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
}

object CandidateChecker {
    private val store = CandidateStore()

    @JvmStatic
    fun store(): CandidateStore = store

    /** Whether a server answers at [url] for [candidate]. */
    suspend fun `verifyCandidate$app`(url: HttpUrl, candidate: String): Any = probeStatus(url.toString().trimEnd('/')).isSuccess
}

/** Records a check's outcome among the known candidates (kind 9: the form's candidate check). */
class VerifyCallback(private val kind: Int, private val known: Map<*, *>, private val viewModel: ConnectViewModel) : (String, Boolean) -> Unit {
    override fun invoke(candidate: String, ok: Boolean) {
        CandidateChecker.store().candidates.update { it + (candidate to ok) }
    }
}

/** Checks a candidate through [verify], then shows and records the outcome while its generation is the newest. */
class VerifyCandidateTask(
    private val verifier: CandidateVerifier,
    private val verify: SuspendMethodRef,
    private val url: ao2,
    private val candidate: String,
    private val generation: Long,
    private val callback: VerifyCallback,
    private val initial: CandidateState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ok = verify.call(url.url, candidate) == true
        if (verifier.generation != generation) return
        @Suppress("UNCHECKED_CAST")
        (verifier.state as p36<CandidateState>).update { it.copy(verifying = false, verified = ok, error = if (ok) null else "No server answers at ${url.url}") }
        callback(candidate, ok)
    }
}

/** A suspend member reference (kind 1: CandidateChecker.verifyCandidate). */
class SuspendMethodRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extraFlags: Int, private val kind: Int) :
    ic2(arity, receiver, owner, name, signature, flags, extraFlags) {
    suspend fun call(url: HttpUrl, candidate: String): Any? = (n as CandidateChecker).`verifyCandidate$app`(url, candidate)
}
