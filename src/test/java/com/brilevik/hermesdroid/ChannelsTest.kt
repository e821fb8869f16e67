package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.Settle.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComposeHostView

/** The Channels route: the server's messaging platforms, a platform's switch, its test and its env form's checks. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest : StandInScreenTest() {
    private lateinit var host: ComposeHostView

    @Before
    fun open() {
        host = open("Channels", "[Configure Slack]")
    }

    @Test
    fun switchingAPlatformOffShowsItUpdatedLive() {
        assertTrue(host.screenText(), host.screenText().contains("Telegram\nnot_connected\n[On]\n[Test Telegram]\n[Configure Telegram]\nIngress URL\nhttps://gateway.example/telegram/webhook\n[Copy]\n"))
        assertTrue(host.click("On"))
        settle { host.screenText().contains("telegram updated live") && host.screenText().contains("Telegram\ndisabled\n[Off]") }
        assertTrue(host.screenText(), host.screenText().contains("telegram updated live\n[OK]\nTelegram\ndisabled\n[Off]\n"))
    }

    @Test
    fun aPlatformIsTestedOnlyOnceItIsConfiguredAndOn() {
        assertTrue(host.click("Test Telegram"))
        settle { host.screenText().contains("Test failed") }
        assertTrue(host.screenText(), host.screenText().contains("Test failed: Telegram is not configured"))

        assertTrue(host.click("Configure Slack"))
        settle { host.screenText().contains("<Allowed users>") }
        host.type("Bot token", "xoxb-1")
        host.type("App token", "xapp-1")
        host.type("Allowed users", "U01ABC2DEF3")
        assertTrue(host.click("Save"))
        settle { host.screenText().contains("slack saved") }
        assertTrue(host.click("Off"))
        settle { host.screenText().contains("slack updated live") }
        assertTrue(host.click("Test Slack"))
        settle { host.screenText().contains("slack: Slack answered") }
    }

    @Test
    fun telegramsSetUpThroughItsPairing() {
        assertTrue(host.click("Set up Telegram"))
        settle { host.screenText().contains("[Apply Telegram bot]") }
        assertTrue(host.screenText(), host.screenText().contains("@hermes_agent_bot is ready"))
        assertTrue(host.click("Apply Telegram bot"))
        settle { host.screenText().contains("Telegram\nconnected") }
        assertTrue(host.screenText(), host.screenText().contains("Telegram is set up with @hermes_agent_bot"))
        assertTrue(host.screenText(), !host.screenText().contains("[Set up Telegram]"))
    }

    @Test
    fun slackFieldsAreCheckedBeforeAnythingIsSaved() {
        assertTrue(host.click("Configure Slack"))
        settle { host.screenText().contains("<Allowed users>") }
        host.type("Bot token", "abc")
        host.type("Allowed users", "U01ABC2DEF3, bob")
        assertTrue(host.click("Save"))
        settle { host.screenText().contains("bob does not look") }
        assertTrue(host.screenText(), host.screenText().contains("Bot token must start with xoxb-"))
        assertTrue(host.screenText(), host.screenText().contains("bob does not look like a Slack member ID. Use IDs like U01ABC2DEF3."))
        assertEquals(0, server.messaging.updates)

        host.type("Bot token", "xoxb-1")
        host.type("Allowed users", "U01ABC2DEF3, *")
        assertTrue(host.click("Save"))
        settle { host.screenText().contains("slack saved") }
        assertEquals(1, server.messaging.updates)
        assertTrue(host.screenText(), !host.screenText().contains("[Save]"))
    }
}
