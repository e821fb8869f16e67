package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A user row restored from the server folds into the local row it was sent as. */
class ChatMessageReconcilerTest {
    @Test
    fun restoredUserRowFoldsIntoItsLocalCopy() {
        val local = ChatMessage(id = "local-1", role = MessageRole.USER, content = "hi", localOrder = 3L)
        val restored = ChatMessage(
            id = "rest-s1-7",
            role = MessageRole.USER,
            content = "hi\n@image:a.png",
            attachments = listOf("@image:a.png"),
            isRestoredUnconfirmed = true,
            serverRowId = 7L,
        )

        val merged = mergeRestored(arrayListOf(local, restored), false, emptySet())

        assertEquals(1, merged.size)
        val row = merged.single()
        assertEquals("local-1", row.id)
        assertEquals("hi", row.content)
        assertEquals(listOf("@image:a.png"), row.attachments)
        assertEquals("rest-s1-7", row.restId)
        assertEquals(7L, row.serverRowId)
        assertFalse(row.isRestoredUnconfirmed)
    }
}
