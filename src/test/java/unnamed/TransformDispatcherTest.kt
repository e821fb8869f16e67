package unnamed

import java.security.cert.CertificateException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TransformDispatcherTest {
    @After
    fun clearPolicy() {
        PolicyHolder.current = null
    }

    @Test
    fun aUserCaIsRefusedWhileThePolicyExcludesUserCas() {
        PolicyHolder.current = TrustPolicy().apply { trustUserCas = false }
        val error = assertThrows(CertificateException::class.java) {
            TransformDispatcher(4).invoke("user:1a2b3c4d.0")
        }
        assertEquals("Selected user CA is excluded by the active trust policy", error.message)
    }
}
