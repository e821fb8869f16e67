package unnamed

import com.brilevik.hermesdroid.data.local.HermesDatabase_Impl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatMessageStoreTest {
    private val db = HermesDatabase_Impl(RuntimeEnvironment.getApplication())
    private val store = TaskDispatcher(db, 3).execute() as ChatMessageStore

    @After
    fun close() = db.close()

    private fun row(id: String, content: String?, contentType: String? = null) =
        ChatMessage2(id, "s1", "USER", content, null, contentType, null, 1, 0L, null)

    private fun stored(id: String) = runBlocking {
        DatabaseCalls.perform(db, true, false) { ChatMessageQueries.findById(it, id) }!!
    }

    @Test
    fun localSlashCommandIsAnchoredAfterTheLastServerRow() = runBlocking {
        store.saveMessage(row("rest-s1-5", "hello"))
        store.saveMessage(row("local-1", "/help"))

        val server = stored("rest-s1-5")
        assertEquals(5L, server.seqId)
        assertEquals(0, server.isSending)
        val local = stored("local-1")
        assertEquals(5L, local.anchorSeq)
        assertEquals(6L, local.seqId)
        assertEquals(1, local.isSending)
    }

    @Test
    fun compressedAliasTypeAndStoredContentSurviveAnUpdate() = runBlocking {
        store.saveMessage(row("rest-s1-2", "summary", "COMPRESSED_ALIAS"))
        store.updateMessage(row("rest-s1-2", null, "text"))

        val saved = stored("rest-s1-2")
        assertEquals("COMPRESSED_ALIAS", saved.contentType)
        assertEquals("summary", saved.content)
    }
}
