package com.brilevik.hermesdroid

import android.view.ViewGroup
import com.brilevik.hermesdroid.Settle.settle
import com.brilevik.hermesdroid.stubserver.AgentServerStub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.AppGraph
import unnamed.AppGraphInitializer
import unnamed.AppSettings
import unnamed.ComposeHostView
import unnamed.ScreenNavigator

/** The Local models route: the staged models, the hardware and the download jobs, paused and resumed. */
@RunWith(RobolectricTestRunner::class)
class LocalModelsTest {
    private val server = AgentServerStub().start()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun connect() {
        Robolectric.setupContentProvider(AppGraphInitializer::class.java, "com.brilevik.hermesdroid.appgraph")
        ScreenNavigator.backStack = null
        AppGraph.settings().update { AppSettings("127.0.0.1:${server.port}", false, "", it.language, it.keepConnected, it.keepAlive) }
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        server.close()
    }

    private fun open(shown: String): ComposeHostView {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        settle { host.screenText().contains("[Local models]") }
        assertTrue(host.click("Local models"))
        settle { host.screenText().contains(shown) }
        return host
    }

    @Test
    fun aPausedJobShowsPausedAndResumes() {
        val host = open("qwen2-7b: downloading 40%")
        assertTrue(host.screenText(), host.screenText().contains("Llama 3 8B (4.7 GB)\nRAM: 16.0 GB, GPU: none\n"))
        assertTrue(host.click("Pause"))
        settle { host.screenText().contains("qwen2-7b: paused 40%") }
        assertTrue(host.screenText(), host.screenText().contains("Downloads paused"))
        assertTrue(host.click("Resume"))
        settle { host.screenText().contains("qwen2-7b: downloading 40%") }
        assertFalse(host.screenText().contains("Downloads paused"))
    }

    @Test
    fun aServerWithoutLocalModelsShowsThatAndNoError() {
        server.models.localModels = false
        val host = open("This server has no local models")
        assertFalse(host.screenText(), host.screenText().contains("HTTP 404"))
        assertFalse(host.screenText().contains("Loading…"))
    }
}
