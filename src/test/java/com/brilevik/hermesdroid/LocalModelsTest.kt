package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.Settle.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Local models route: the server's status and hardware, the staged models and the download jobs, paused and resumed. */
@RunWith(RobolectricTestRunner::class)
class LocalModelsTest : StandInScreenTest() {

    @Test
    fun aPausedJobShowsPausedAndResumes() {
        val host = open("Local models", "qwen2-7b: downloading 40%")
        assertTrue(host.screenText(), host.screenText().contains("Status\n1 model staged\nDownloads running\nHardware\nRAM: 16.0 GB\nGPU: none\n"))
        assertTrue(host.screenText(), host.screenText().contains("Staged models\nLlama 3 8B (4.7 GB)\nApplying\nphi3-mini: applying 100%"))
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
        val host = open("Local models", "This server has no local models")
        assertFalse(host.screenText(), host.screenText().contains("HTTP 404"))
        assertFalse(host.screenText().contains("Loading…"))
    }
}
