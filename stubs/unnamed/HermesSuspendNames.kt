// Stand-ins for the library pieces that HermesSuspendLambda's other bodies work on, under their
// obfuscated names: coil's engine interceptor (its fetch-and-decode steps, memory cache and
// system callbacks), Compose's MutatorMutex and its mutators (with their priority), a content
// observer and the channel it signals. Called members only; the image steps hand back what they
// are given (the stand-in decodes no images).
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.database.ContentObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

// ----- coil -----

/** coil's ImageLoader: its options (the context) and its memory cache. */
class n45(@JvmField val a: LoaderOptions, private val memoryCache: MemoryCacheHolder?) {
    class LoaderOptions(@JvmField val a: Context)

    fun c(): MemoryCacheHolder? = memoryCache
}

/** coil's RealMemoryCache: its strong cache (c puts an image with its extras and size) and its lock. */
class MemoryCacheHolder {
    @JvmField
    val c = Any()
    @JvmField
    val a = StrongCache()

    class StrongCache {
        private val entries = LinkedHashMap<Any, Any>()

        fun c(key: Any, image: Any, extras: Map<String, Any>, size: Long) {
            entries[key] = image
        }
    }
}

/** coil's SystemCallbacks: the loader it watches, the context it registered on, the callbacks. */
class SystemCallbacks(loader: n45?) {
    @JvmField
    var b: Any = WeakReference(loader)
    @JvmField
    var e: Context? = null
    @JvmField
    val d: Any = ti(this)

    /** The loader is gone: stop listening. */
    fun b() {
        e?.unregisterComponentCallbacks(d as ti)
        e = null
    }
}

/** coil's ComponentCallbacks2 of the system callbacks. */
class ti(private val owner: SystemCallbacks) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}

    @Deprecated("Deprecated in Java")
    override fun onTrimMemory(level: Int) {}
}

/** coil's image: whether it may be shared (d), its size in bytes (c). */
class CachedImage(private val shareable: Boolean, private val size: Long) {
    fun d(): Boolean = shareable

    fun c(): Long = size
}

/** What the engine's execute gives: the image, whether it was sampled, its data source, its disk cache key. */
class EngineResult(@JvmField val a: CachedImage, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: String?)

/** coil's ImageRequest: its memory cache policy (k.n: writes allowed) and its data. */
class fq2(@JvmField val k: CachePolicy, @JvmField val data: Any?) {
    class CachePolicy(@JvmField val n: Boolean)
}

/** coil's memory cache key and cached value (b: whether it was sampled). */
class ku3(@JvmField val key: String)

class si1(@JvmField val image: Any?, @JvmField val b: Boolean)

/** coil's fetch result source and the loader's components. */
class w06(@JvmField val source: Any?)

class ex0

/** coil's SuccessResult. */
class x76(
    @JvmField val image: CachedImage,
    @JvmField val request: fq2,
    @JvmField val dataSource: Any?,
    @JvmField val memoryCacheKey: ku3?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)

/** coil's EngineInterceptor: its system callbacks (b) and its request service (d, with the loader m). */
class ow1(@JvmField val b: SystemCallbacks, @JvmField val d: RequestService) {
    class RequestService(@JvmField val m: Any?)

    companion object {
        /** Decodes what was fetched: the fetched data, as the stand-in decodes no images. */
        suspend fun b(interceptor: ow1, source: w06?, components: ex0?, request: fq2, data: Any?, options: rd4?, listener: r80): Any? =
            source?.source ?: data

        /** Fetches and decodes the request's data into an image. */
        suspend fun c(interceptor: ow1, request: fq2, data: Any?, options: rd4, listener: r80): EngineResult =
            EngineResult(CachedImage(true, 0L), false, data, null)
    }
}

// ----- Compose's MutatorMutex -----

/** MutatePriority. */
enum class d34 { Default, UserInput, PreventUserInput }

/** A mutator: its priority and job. */
class hw2(@JvmField val a: d34, @JvmField val b: Job)

/** MutatorMutex: the running mutator and the lock. */
class iw2 {
    @JvmField
    val a = AtomicReference<hw2?>(null)
    @JvmField
    val b = Mutex()
}

class g34(@JvmField val a: d34, @JvmField val b: Job)

/** The other MutatorMutex: a replaces the running mutator unless that one has a higher priority. */
class i34 {
    @JvmField
    val a = AtomicReference<g34?>(null)
    @JvmField
    val b = Mutex()

    companion object {
        fun a(mutex: i34, mutator: g34) {
            while (true) {
                val previous = mutex.a.get()
                if (previous != null && mutator.a < previous.a) throw CancellationException("Current mutation had a higher priority")
                if (mutex.a.compareAndSet(previous, mutator)) {
                    previous?.b?.cancel(null)
                    return
                }
            }
        }
    }
}

// ----- a setting's changes -----

/** A ContentObserver that signals each change into its channel. */
class k37(private val changes: j80) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        changes.trySend(Unit)
    }
}

typealias j80 = Channel<Unit>
