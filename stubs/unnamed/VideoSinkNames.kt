// Stand-ins for the media3 pieces that VideoRendererSink (the video renderer's sink) uses, under the
// obfuscated names it gives them (media3 isn't served here): the sink's interface, its frame-release
// control and helper, the frame queue that it fills, timed value queues, a ring of frame times, the
// listeners and executors, and the errors. Called members only. The stand-in has no display, so it
// times nothing and shows nothing: a queued frame is released once the position reaches its time.
package unnamed

import android.os.SystemClock
import android.view.Surface
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** media3's VideoSink. */
interface wx6 {
    fun a()
    fun b(): Surface
    fun c(): Boolean
    fun d()
    fun e()
    fun f(videoFormat: w92, posUs: Long, frameRate: Int, list: List<*>)
    fun g(positionUs: Long)
    fun h()
    fun i(frameRate: Int)
    fun isInitialized(): Boolean
    fun j(f: Float)
    fun k()
    fun l(i: yr3)
    fun m(frameTimeUs: Long, frame: zr3): Boolean
    fun n(videoFormat: w92): Boolean
    fun o(resetRenderer: Boolean)
    fun p(list: List<*>)

    @Throws(vx6::class)
    fun q(timeUs: Long, disableDecodeOnlyUntilPositionUs: Long)
    fun r(enable: Boolean)
    fun s(frameToRender: Boolean): Boolean
    fun t(l: hx6)
    fun u()
    fun v(s: Surface, size: iv5)
    fun w()
}

/** The sink's clock: b notes the moment the sink starts, stops or flushes. */
open class kx6 {
    @JvmField var lastMarkMs: Long = -1L

    fun b() {
        lastMarkMs = SystemClock.elapsedRealtime()
    }
}

/** The renderer's configuration, which the release control holds; its members are not called. */
open class h96

/** media3's Size; its members are not called. */
open class iv5

/**
 * media3's VideoFrameReleaseControl: d started, e the first frame's state (0 and 1 not yet shown, 3
 * shown), f and h the times it waits for (unset -9223372036854775807), m whether it joins, k the
 * configuration, b its release helper.
 */
open class jx6 {
    @JvmField var k: h96? = null
    @JvmField var d: Boolean = false
    @JvmField var h: Long = -9223372036854775807L
    @JvmField var b: px6 = px6()
    @JvmField var f: Long = -9223372036854775807L
    @JvmField var e: Int = 0
    @JvmField var m: Boolean = false
    @JvmField var surface: Surface? = null
    @JvmField var speed: Float = 1f
    @JvmField var releaseFirstFrameBeforeStarted: Boolean = false

    /** Started. */
    fun d() {
        d = true
        b.d = true
    }

    /** A new stream starts: its first frame's state goes back to the given one if that is lower. */
    fun e(firstFrameState: Int) {
        e = minOf(e, firstFrameState)
    }

    fun g(speed: Float) {
        this.speed = speed
    }

    /** The output surface; a new one shows no frame yet. */
    fun f(surface: Surface?) {
        if (surface !== this.surface) e = minOf(e, 1)
        this.surface = surface
    }

    fun c(enable: Boolean) {
        releaseFirstFrameBeforeStarted = enable
    }

    /** Ready when the rest of the renderer is and its first frame has been shown. */
    fun b(frameToRender: Boolean): Boolean = frameToRender && e == 3
}

/** media3's VideoFrameReleaseHelper: d started, c its display listener, i the frame-rate strategy. */
open class px6 {
    @JvmField var d: Boolean = false
    @JvmField var c: lx6? = null
    @JvmField var i: Int = 0
    @JvmField var framesSinceReset: Long = 0L

    /** Stopped: there is no display surface whose frame rate it would clear. */
    fun a() {}

    /** A position reset: the frame count starts again. */
    fun b() {
        framesSinceReset = 0L
    }

    /** The surface's frame rate follows the strategy; the stand-in has no display to set it on. */
    fun c(force: Boolean) {}
}

/** The release helper's display listener; b unregisters it, and the stand-in registers none. */
open class lx6 {
    fun b() {}
}

/** A window of frame times that z32 keeps; c empties it. */
class FrameWindow {
    @JvmField var count: Int = 0

    fun c() {
        count = 0
    }
}

/**
 * The frame timer: a and b its windows, c whether it has settled, d the last frame's time, e the
 * frames counted, f the pixel aspect ratio, g what it reports to. c re-reads its state; the stand-in
 * measures no frame rate, so there is nothing to recompute.
 */
class z32(@JvmField val g: f8) {
    @JvmField val a: FrameWindow = FrameWindow()
    @JvmField val b: FrameWindow = FrameWindow()
    @JvmField var c: Boolean = false
    @JvmField var d: Long = -9223372036854775807L
    @JvmField var e: Int = 0
    @JvmField var f: Float = 1f

    fun c() {}
}

/** A merged lambda over a target and its kind (8: the release control's frame timer); not called here. */
class f8(@JvmField val target: Any, @JvmField val kind: Int)

/** media3's TimedValueQueue: values in the order they were added, each with its time. */
class l60 {
    private val entries = ArrayDeque<Pair<Long, Any>>()

    fun a(value: Any, timestamp: Long) {
        entries.addLast(timestamp to value)
    }

    fun s(): Int = entries.size

    /** Takes the oldest value out; null when there is none. */
    fun n(): Any? = entries.pollFirst()?.second

    /** Takes out every value up to the given time and gives the last of them; null when there is none. */
    fun pollFloor(timestamp: Long): Any? {
        var value: Any? = null
        while (entries.isNotEmpty() && entries.peekFirst()!!.first <= timestamp) {
            value = entries.pollFirst()!!.second
        }
        return value
    }
}

/** A ring of frame times: n the head, o the tail, p the count, q the mask (capacity - 1), r the long[] array. */
class ex {
    @JvmField var n: Int = 0
    @JvmField var o: Int = -1
    @JvmField var p: Int = 0
    @JvmField var q: Int = 15
    @JvmField var r: Any = LongArray(16)

    /** Takes the oldest time out. */
    fun remove(): Long {
        val time = (r as LongArray)[n]
        n = (n + 1) and q
        p--
        return time
    }

    fun head(): Long = (r as LongArray)[n]
}

/** media3's VideoSize. */
class xx6(@JvmField val width: Int, @JvmField val height: Int)

/**
 * media3's VideoFrameRenderControl: f the queued frame times, i the last queued, j the last released,
 * k the end of input (the last queued time once the input has ended), d the output sizes and e the
 * stream offsets by the time from which they apply, m the current offset.
 */
class qx6(@JvmField val a: gu2, @JvmField val b: jx6, @JvmField val c: kx6, @JvmField val g: z32) {
    @JvmField val d: l60 = l60()
    @JvmField val e: l60 = l60()
    @JvmField val f: ex = ex()
    @JvmField var i: Long = -9223372036854775807L
    @JvmField var j: Long = -9223372036854775807L
    @JvmField var k: Long = -9223372036854775807L
    @JvmField var m: Long = 0L

    /** Releases every queued frame whose time the position has reached, oldest first. */
    @Throws(cz1::class)
    fun a(positionUs: Long, elapsedRealtimeUs: Long) {
        while (f.p > 0 && f.head() <= positionUs) {
            val frameTimeUs = f.remove()
            val offset = e.pollFloor(frameTimeUs)
            if (offset != null) m = offset as Long
            d.pollFloor(frameTimeUs)
            j = frameTimeUs
            b.e = 3
            b.b.framesSinceReset++
            a.renderFrame()
        }
    }
}

/** media3's VideoSink.Listener. */
interface hx6 {
    fun onFrameAvailableForRendering()
}

/** The listener that does nothing with what it is told. */
class kk1 : hx6 {
    override fun onFrameAvailableForRendering() {}
}

/** media3's VideoFrameMetadataListener as the sink holds it; a is the one that notes nothing. */
open class ux6 {
    companion object {
        @JvmField val a: ux6 = ux6()
    }
}

/** A frame-metadata listener handed to the sink. */
open class yr3 : ux6()

/** A frame that the sink has queued; released frames leave its queue. */
open class zr3

/** An executor that runs each task at once, on the calling thread (kind 0 of a merged class). */
class jk1(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}

/** The direct executor. */
object tm1 : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}

/** A merged lambda over a target and its kind; 15, the sink's, tells the sink's listener that a frame is available. */
class b0(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as VideoRendererSink).listener.onFrameAvailableForRendering()
    }
}

/** media3's ExoPlaybackException, as the frame queue throws it. */
class cz1(message: String?) : Exception(message)

/** media3's VideoSink.VideoSinkException: the cause and the format current when it failed. */
class vx6(cause: Throwable, @JvmField val format: w92) : Exception(cause)

/** media3's Format.Builder: the fields a format is made from. */
class v92 {
    @JvmField var width: Int = -1
    @JvmField var height: Int = -1
    @JvmField var pixelWidthHeightRatio: Float = 1f
    @JvmField var maxReorderDepth: Int = -1
    @JvmField var initializationData: List<ByteArray> = emptyList()
}
