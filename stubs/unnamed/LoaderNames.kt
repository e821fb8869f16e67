// Stand-ins for the names that LoaderSubscriber (a loader's callback: on its start the loaded data
// is handed to a processor and the source's waiting callbacks are told; on an error the source
// fails) uses under renamed names: the source, its processor and what tells its callbacks.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A source that loads once: its state (0 loading, 1 loaded, 2 failed) and the callbacks waiting for
 * it, both under its lock, told on the main thread; settings and dispatcher go to its processor.
 */
abstract class LoaderSource {
    @JvmField val lock: Any = ReentrantReadWriteLock()
    @JvmField var state = 0
    @JvmField val pending = ArrayList<Any?>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var settings: Any? = null
    @JvmField var dispatcher: Any? = null

    /** The load failed: state 2, and the waiting callbacks are told. */
    fun fail(error: Throwable) {
        val waiting = ArrayList<Any?>()
        val writeLock = (lock as ReadWriteLock).writeLock()
        writeLock.lock()
        try {
            state = 2
            waiting.addAll(pending)
            pending.clear()
        } finally {
            writeLock.unlock()
        }
        handler.post(PendingDispatch(waiting, state, error))
    }
}

/** A callback waiting for a LoaderSource. */
fun interface LoadCallback {
    fun onLoadState(state: Int, error: Throwable?)
}

/** Tells each waiting callback the source's state. */
class PendingDispatch(private val callbacks: List<*>, private val state: Int, private val error: Throwable?) : Runnable {
    override fun run() {
        callbacks.forEach { (it as? LoadCallback)?.onLoadState(state, error) }
    }
}

/** What the loaded data is processed with: the data, the source's settings and dispatcher, and a scheduler. */
class MetadataProcessor(
    @JvmField val data: Builder?,
    @JvmField val settings: Any?,
    @JvmField val dispatcher: Any?,
    @JvmField val scheduler: Scheduler,
)

/** A processor's scheduler: a new one (from API 34) or the main one. */
class Scheduler {
    companion object {
        @JvmField val main = Scheduler()

        @JvmStatic
        fun create(): Scheduler = Scheduler()
    }
}
