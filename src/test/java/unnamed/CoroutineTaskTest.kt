package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** CoroutineTask's variant 0: a spoken reply's audio data URL becomes a cached clip. */
@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {
    private val host = TtsHost(RuntimeEnvironment.getApplication())

    private fun clip(url: String, holder: ValueHolder): Any? = runBlocking {
        val task = CoroutineTask(url, host, holder, null, 0) as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> task.invoke(this, continuation) }
    }

    @Test
    fun aBase64AudioUrlIsWrittenToACachedClip() {
        val holder = ValueHolder(null)
        val file = clip("data:audio/wav;base64,UklGRiQ=", holder) as File
        assertTrue(file.name.startsWith("tts_") && file.name.endsWith(".wav"))
        assertEquals(file, holder.file)
        assertArrayEquals(byteArrayOf(0x52, 0x49, 0x46, 0x46, 0x24), file.readBytes())
    }

    @Test
    fun anythingButBase64AudioGivesNoClip() {
        assertNull(clip("data:text/plain;base64,aGk=", ValueHolder(null)))
        assertNull(clip("data:audio/wav,plain", ValueHolder(null)))
        assertNull(clip("no comma here", ValueHolder(null)))
    }
}
