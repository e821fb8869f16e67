package unnamed

import android.content.Context
import java.io.File
import java.io.FileFilter
import java.io.InputStream

/** What a spoken reply is played with: the context whose cache holds the decoded clips (CoroutineTask variant 0). */
class TtsHost(@JvmField val context: Context)

/** The cached clips of earlier replies ("tts_" files), which the next clip's write sweeps when a day old. */
class TtsFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.startsWith("tts_")
}

/** Reads a data URL's text from [start] on as bytes, one character each, for the base64 decoder. */
class DataUrlReader(private val text: String, start: Int) : InputStream() {
    private var position = start

    override fun read(): Int = if (position < text.length) text[position++].code and 0xFF else -1
}
