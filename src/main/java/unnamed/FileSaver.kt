package unnamed

import android.content.Context
import android.os.Environment
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStream

/** A downloaded file's body: its bytes and their count (-1 when the server didn't say). */
class FileSource(private val body: ResponseBody) {
    fun openStream(): InputStream = body.byteStream()

    fun getLength(): Long = body.contentLength()
}

/** Saves downloads in the app's download folder. */
object FileSaver {
    /** Writes [input] to [fileName] there (its length, when known, is checked) and returns the saved file. */
    @JvmStatic
    fun save(context: Context, input: InputStream, length: Long?, fileName: String): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
        dir.mkdirs()
        val file = File(dir, File(fileName).name)
        val written = input.use { source -> file.outputStream().use { source.copyTo(it) } }
        check(length == null || written == length) { "Download incomplete: $written of $length bytes" }
        return file
    }
}
