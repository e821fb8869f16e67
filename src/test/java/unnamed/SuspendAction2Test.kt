package unnamed

import org.robolectric.RuntimeEnvironment
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.stubserver.AgentServerStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sign-in form's actions run through SuspendAction2 (11–14). */
@RunWith(RobolectricTestRunner::class)
class SuspendAction2Test {
    private val context = RuntimeEnvironment.getApplication()

    private fun action(viewModel: ConnectViewModel, kind: Int) =
        SuspendAction2(0, viewModel, ConnectViewModel::class.java, "connect", "connect()V", 0, 0, kind)

    @Test
    fun connectingToAnAddressThatIsNoneShowsWhySendsNothing() {
        val viewModel = ConnectViewModel(context)
        viewModel.state.value = viewModel.state.value.copy(url = "  ")
        action(viewModel, 14).a()
        assertEquals(context.getString(R.string.connect_error_url_invalid), viewModel.state.value.error)
        assertFalse(viewModel.state.value.connecting)
    }

    @Test
    fun theProbeFindsTheServerAndItsVersionAndACancelledProbeLandsNothing() {
        AgentServerStub().start().use { server ->
            val viewModel = ConnectViewModel(context)
            viewModel.state.value = viewModel.state.value.copy(url = server.baseUrl)
            action(viewModel, 13).a()
            action(viewModel, 12).a()
            runLooperWhile(2_000) { !viewModel.state.value.reachable }
            assertFalse(viewModel.state.value.probing || viewModel.state.value.reachable)
            action(viewModel, 13).a()
            assertTrue(viewModel.state.value.probing)
            runLooperWhile(5_000) { viewModel.state.value.probing }
            assertTrue(viewModel.state.value.reachable)
            assertEquals("stand-in", viewModel.state.value.serverVersion)
        }
    }

    private fun runLooperWhile(millis: Long, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
