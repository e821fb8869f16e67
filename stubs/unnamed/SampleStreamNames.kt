// Stand-ins for the media3 pieces that SyncFrameSampleStream uses, under the renamed names it gives
// them (media3 isn't served here): a sample stream, a decoder input buffer and a format's reorder
// depth and initialization data. Called members only; nothing in the program makes a stream.
package unnamed

import java.nio.ByteBuffer

/**
 * media3's SampleStream: readData gives -4 (a sample was read into the buffer), -5 (a format was
 * read into the holder's second) or -3 (nothing yet); f is the wrapped stream's own count, handed on.
 */
interface SampleSource {
    fun isReady(): Boolean

    fun maybeThrowError()

    fun skipData(positionUs: Long): Int

    fun f(): Int

    fun readData(formatHolder: ResourceHolder, buffer: DecoderBuffer, readFlags: Int): Int
}

/** The same stream under its other name; a stream that wraps streams is one too. */
interface SampleStream : SampleSource

/**
 * media3's DecoderInputBuffer: a sample's data, its time and flags (4 ends the stream, 268435456
 * marks supplemental data), and the supplemental data. bufferReplacementMode is how a reader may
 * replace the data buffer, which the stand-in leaves to the stream that fills it.
 */
class DecoderBuffer(@JvmField val bufferReplacementMode: Int) {
    @JvmField var data: ByteBuffer? = null
    @JvmField var supplementalData: ByteBuffer? = null
    @JvmField var timeUs: Long = 0L
    @JvmField var flags: Int = 0

    fun getFlag(flag: Int): Boolean = flags and flag == flag

    fun addFlag(flag: Int) {
        flags = flags or flag
    }

    /** Empties the buffer for the next sample. */
    fun clear() {
        flags = 0
        data?.clear()
        supplementalData?.clear()
    }

    /** Makes the written data readable from its start. */
    fun flip() {
        data?.flip()
        supplementalData?.flip()
    }
}

/** media3's Format, as far as a stream reads it: the reorder depth (-1 when unknown) and the codec's initialization data. */
open class FormatInfo {
    @JvmField var maxReorderDepth: Int = -1
    @JvmField var initializationData: List<ByteArray> = emptyList()
}
