package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A certificate binding is saved with fresh tokens, changes the connection cache keys, and a stale editor is refused. */
class BindingStoreTest {
    private fun url(text: String): ao2 = zn2().e(null, text).b()

    @Test
    fun bindingSavesTokensChangesKeysAndRefusesAStaleEditor() {
        val saved = mutableListOf<Pair<Map<*, *>, Map<*, *>>>()
        val changed = mutableListOf<Any?>()
        val store = BindingStore(
            emptyMap<String, String>(),
            emptyMap<String, String>(),
            object : xb2 {
                override fun n(first: Any?, second: Any?): Any? {
                    saved += (first as Map<*, *>) to (second as Map<*, *>)
                    return null
                }
            },
            object : jb2 {
                override fun b(arg: Any?): Any? {
                    changed += arg
                    return null
                }
            },
        )
        val server = url("https://h.example:8443/")
        val before = store.cacheKey(server)
        assertEquals("https://h.example:8443/#mtls=/", before)

        store.replaceBinding(null, server, "my-ca", emptyMap<String, String>())

        val (bindings, tokens) = saved.single()
        assertEquals(mapOf("https://h.example:8443/" to "my-ca"), bindings)
        assertEquals(setOf("https://h.example:8443/", "*"), tokens.keys)
        assertEquals(listOf<Any?>(HostPort("h.example", 8443)), changed)
        val after = store.cacheKey(server)
        assertNotEquals(before, after)
        assert(after.startsWith("https://h.example:8443/#mtls=${tokens["https://h.example:8443/"]}/${tokens["*"]}/"))

        // The editor's snapshot from before the binding no longer matches.
        assertThrows(IllegalStateException::class.java) {
            store.replaceBinding(server, null, "my-ca", emptyMap<String, String>())
        }
    }
}
