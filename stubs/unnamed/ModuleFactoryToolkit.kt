// Stand-ins for the library names that ModuleFactory and ValueSupplier call under obfuscated or
// renamed names, handing on to the library where one does the work: coil's service-loaded
// components (wm5 with its fetcher and decoder targets xa4 and ve2, y64 the OkHttp network fetcher's
// factory, eu6 its Uri, kl and te2 the decoders), kotlinx's scopes, jobs and dispatchers
// (CoreFactories, ScopeHandle, SupervisorRef, DispatcherRegistry, MainDispatchers, EmptyContext;
// CoroutineScopes.create makes a ScopeHandle),
// Compose's state over an Animatable (b35), okhttp's client and its builder (ClientHandle,
// ClientConfig), Compose's vector path parser (PathDataParser) and defaults (VectorDefaults,
// EmptyListValue), and a list's element serializer (is4).
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** coil's service-loaded fetcher target. */
interface xa4

/** coil's service-loaded decoder target. */
interface ve2

/** coil's service loader registry: a the fetcher targets, b the decoder targets, each loaded once (this app registers none). */
object wm5 {
    @JvmField
    val a: kotlin.Lazy<List<xa4>> = lazy { ServiceLoader.load(xa4::class.java).toList() }

    @JvmField
    val b: kotlin.Lazy<List<ve2>> = lazy { ServiceLoader.load(ve2::class.java).toList() }
}

/** The service-loaded targets' order (kinds 22 and 23): what each compares no file holds, so they keep the order they were loaded in. */
class Comparator2(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = 0
}

/** coil's OkHttp network fetcher factory: its call factory (an okhttp client, va4) made on the first fetch, fetching through it. */
class y64(callFactory: ValueSupplier2) : FetcherFactory(object : ValueSupplier2 {
    override fun invoke(): Any? = StoreWrapper((callFactory.get() as va4).client)
})

/** coil's Uri, the data the network fetcher serves. */
class eu6(uri: String) : FetchSource(uri)

/** coil's ImageDecoder decoder (API 28 and up). */
class kl : PlatformDecoderFactory()

/** coil's BitmapFactory decoder. */
class te2 : LegacyDecoderFactory()

/** A list's element serializer that no file names: the JSON element's (a guess). */
object is4 {
    @JvmField
    val a: KSerializer<JsonElement> = JsonElement.serializer()
}

/** A state over an Animatable (b35's one call), holding it. */
class b35(@JvmField val animatable: ok)

/** okhttp's OkHttpClient.Builder under another name. */
class ClientConfig : ua4()

/** okhttp's OkHttpClient under another name, built from its builder. */
class ClientHandle(config: ClientConfig) : va4(config)

/** kotlinx's SupervisorJob, as a context that the scope's context is made from. */
class SupervisorRef : CoroutineContext by SupervisorJob()

/** A dispatcher as a context. */
class DispatcherRef(dispatcher: CoroutineContext) : CoroutineContext by dispatcher

/** kotlinx's Dispatchers.Default. */
object DispatcherRegistry {
    @JvmField
    val defaultDispatcher = DispatcherRef(Dispatchers.Default)
}

/** kotlinx's Dispatchers.Main with its immediate form. */
object MainDispatchers {
    class Main {
        @JvmField
        val immediate: CoroutineContext = Dispatchers.Main.immediate
    }

    @JvmField
    val main = Main()
}

/** kotlin's EmptyCoroutineContext. */
object EmptyContext : CoroutineContext by EmptyCoroutineContext

/** A coroutine scope over its context (kotlinx's CoroutineScope(context), CoroutineScopes.create). */
class ScopeHandle(override val coroutineContext: CoroutineContext) : CoroutineScope

/** kotlinx's SupervisorJob() and Compose's mutableStateOf under renamed names. */
object CoreFactories {
    @JvmStatic
    fun newSupervisorJob() = SupervisorRef()

    @JvmStatic
    fun newState(initial: Any?): ei4 = xn3.U(initial)
}

/** Compose's default path fill type (PathDefaults'). */
object VectorDefaults {
    @JvmField
    val fillType: Int = PathDefaults.fillType
}

/** kotlin's empty list as Compose's vector builder takes it for a group without a clip path. */
class EmptyListValue private constructor() : java.util.AbstractList<String>() {
    override val size: Int get() = 0

    override fun get(index: Int): String = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField
        val INSTANCE = EmptyListValue()
    }
}

/** Compose's PathParser: a path's data split into its commands, one string each, as PathBuilder records them ([nodes] its list, kept between parses). */
class PathDataParser(defaults: Int) {
    @JvmField
    var nodes: java.util.ArrayList<String>? = null

    fun parse(pathData: String, into: java.util.ArrayList<String>) {
        Regex("[A-Za-z][^A-Za-z]*").findAll(pathData).forEach { into.add(it.value.trim()) }
    }
}

/** The value that ModuleFactory 26 reads and drops (what it is, no file says). */
class v15

object kg1 {
    @JvmField
    val v0 = v15()
}

/** ModuleFactory's default value (what it is, no file says): one instance. */
class u95 private constructor() {
    companion object {
        @JvmField
        val a = u95()
    }
}
