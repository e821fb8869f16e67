// Stand-ins for the Compose and platform names that CursorAnchorInfoUpdater (the IME's cursor
// anchors) calls: Compose's Matrix (Mat4, over its 16 values), TextFieldValue under the name it
// reads (eventPair), OffsetMapping, MultiParagraph (a text's laid-out lines and boxes: the stand-in
// lays out no text in pixels, so nothing makes one), and the platform's EditorBoundsInfo (API 33)
// and CursorAnchorInfo's visible line bounds (API 34).
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

/** Compose's Matrix: a 4x4 matrix over [values], column-major. */
class Mat4(@JvmField val values: FloatArray) {
    companion object {
        /** The identity's values. */
        @JvmStatic
        fun createValues(): FloatArray = FloatArray(16).also { for (i in 0 until 4) it[i * 5] = 1f }
    }
}

/** Compose's TextFieldValue as the cursor anchors read it: its text, its selection (a packed TextRange) and its composition. */
class eventPair(@JvmField val content: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: TextRange?)

/** Compose's OffsetMapping: from the original text's offsets to the transformed text's. */
fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

/** Compose's MultiParagraph: a laid-out text's lines and character boxes. */
abstract class MultiParagraph(@JvmField val lineCount: Int) {
    /** Each character's box in [range] (a packed TextRange), four floats each. */
    abstract fun fillBoundingBoxes(result: FloatArray, range: Long)

    abstract fun lineForVerticalPosition(vertical: Float): Int

    abstract fun lineTop(line: Int): Float

    abstract fun lineBottom(line: Int): Float

    abstract fun lineLeft(line: Int): Float

    abstract fun lineRight(line: Int): Float

    abstract fun cursorRect(offset: Int): Rect2

    abstract fun bidiRunDirection(offset: Int): Protocol
}

/** The platform's EditorBoundsInfo builder (API 33). */
object EditorBoundsApi {
    @JvmStatic
    fun newBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}

/** The platform's CursorAnchorInfo.Builder.addVisibleLineBounds (API 34). */
object CursorAnchorApi {
    @JvmStatic
    fun addLineBounds(builder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float) {
        builder.addVisibleLineBounds(left, top, right, bottom)
    }
}
