package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.Settle.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.app.NotificationManager
import android.content.Intent
import com.brilevik.hermesdroid.notification.ChatNotificationService
import org.robolectric.Robolectric
import java.io.File
import unnamed.ComposeHostView
import unnamed.Connections
import unnamed.ScreenNavigator

/** The chat's rich content (a markdown table in a reply) and the values the agent asks for in it. */
@RunWith(RobolectricTestRunner::class)
class ChatContentTest : StandInScreenTest() {
    private lateinit var host: ComposeHostView

    @Before
    fun open() {
        host = open("Chat", "Hello! Send me a message")
    }

    @After
    fun close() {
        Connections.client.close()
    }

    private fun send(text: String, reply: String, turnOver: Boolean = true) {
        assertTrue(host.type("Message", text))
        settle { host.screenText().contains("[Send]") }
        assertTrue(host.click("Send"))
        // The turn is over once Stop is gone.
        settle { host.screenText().contains(reply) && (!turnOver || !host.screenText().contains("[Stop]")) }
    }

    @Test
    fun aTableInAReplyShowsRowByRowAndPipesWithoutADelimiterRowStayText() {
        send("a small table", "table | 5")
        assertTrue(host.screenText(), host.screenText().contains("Your prompt as a table:\nWord | Letters\na | 1\nsmall | 5\ntable | 5\n"))

        send("x|y", "Echo: x|y")
        assertTrue(host.screenText(), host.screenText().contains("\nEcho: x|y\n"))
    }

    @Test
    fun aReplyShowsItsMathBoldTextToolOutputAndReasoningRenderedAndALoneMarkerStaysText() {
        send("think, use a tool: \$\$x_1 = \\frac{a}{2} \\pmod{7}\$\$ is **bold** ** here", "Reasoning: The prompt has")
        val screen = host.screenText()
        assertTrue(screen, screen.contains("\nTool patch: index.html\n--- a/docs/index.html\n+++ b/docs/index.html\n@@ -1 +1 @@\n-<h1>Hello</h1>\n"))
        assertTrue(screen, screen.contains("\nReasoning: The prompt has 12 words, so I echo it.\nEcho: think, use a tool:\nx₁ = a/2 (mod 7)\nis bold ** here (bold: bold)\n"))

        send("powers \$\$x^n + y^i\$\$", "Echo: powers")
        assertTrue(host.screenText(), host.screenText().contains("\nEcho: powers\nxⁿ + yⁱ\n"))
    }

    @Test
    fun aPromptQueuedDuringATurnIsSentNowStoppingTheTurnAnotherIsDiscardedAndABlankOneIsNotQueued() {
        send("first", "\nfirst\n", turnOver = false)
        for (text in listOf("second", "third", "  ")) {
            assertTrue(host.type("Message", text))
            settle { host.screenText().contains("[Send]") }
            assertTrue(host.click("Send"))
        }
        settle { host.screenText().contains("Queued: third") }
        assertEquals(2, host.screenText().split("Queued: ").size - 1)
        assertTrue(host.click("Send now"))
        settle { !host.screenText().contains("Queued: second") }
        assertTrue(host.click("Discard"))
        settle { host.screenText().contains("Echo: second") && !host.screenText().contains("[Stop]") }
        val screen = host.screenText()
        assertFalse(screen, screen.contains("Echo: first") || screen.contains("third"))
    }

    @Test
    fun aFileSentWithAPromptIsOpenedAndSavedIntoDownloadHermesAndAStagedOneIsRemoved() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        for (file in listOf(File(cache, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }, File(cache, "notes.txt").apply { writeText("notes") })) {
            assertTrue(host.click("Attach"))
            pick(file)
            settle { host.screenText().contains("Attached: ${file.name}") }
        }
        assertTrue(host.click("Remove"))
        settle { !host.screenText().contains("Attached: photo.png") }
        send("look", "Echo: look [notes.txt, 5 bytes]")

        assertTrue(host.click("Open"))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "notes.txt", opened.action to opened.data?.lastPathSegment)
        assertTrue(host.click("Save"))
        settle { ShadowToast.getTextOfLatestToast() == "Saved notes.txt to Download/Hermes" }
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        val entry = resolver.insertStatements.last().contentValues
        assertEquals(listOf("notes.txt", "Download/Hermes", 1), listOf(entry.getAsString("_display_name"), entry.getAsString("relative_path"), entry.getAsInteger("is_pending")))
        assertEquals(0, resolver.updateStatements.last().contentValues.getAsInteger("is_pending"))
    }

    @Test
    fun aLoginTheAgentAsksToSaveIsAnsweredWithItsUsernameAndPasswordAndOneWithoutAPasswordIsRefused() {
        send("save login for the wiki", "The agent asks to save a login", turnOver = false)
        assertTrue(host.type("Username", "ann"))
        settle { host.screenText().contains("[Save login]") }
        assertTrue(host.click("Save login"))
        settle { true }
        assertTrue(host.screenText().contains("<Password>"))
        assertTrue(host.type("Password", "s3cret"))
        settle { host.screenText().contains("[Save login]") }
        assertTrue(host.click("Save login"))
        settle { host.screenText().contains("Saved the login for ann.") }
        assertFalse(host.screenText().contains("The agent asks to save a login"))
    }

    @Test
    fun anApprovalAnsweredFromItsNotificationLeavesNoButtonsInTheChatAndOneAnsweredInTheChatTakesItsNotificationDown() {
        val service = Robolectric.buildService(ChatNotificationService::class.java).create()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun approvalPosted() = manager.getNotification(ChatNotificationService.MSG_ID_APPROVAL_NEEDED)?.actions != null
        // Kept connected, the app in the background shows the approval the agent asks for as a notification.
        Connections.client.enabled = true
        try {
            for (prompt in listOf("approve the deploy", "approve the rollback")) {
                settle { !host.screenText().contains("[Stop]") }
                assertTrue(host.type("Message", prompt))
                settle { host.screenText().contains("[Send]") }
                assertTrue(host.click("Send"))
                settle { host.screenText().contains("[Stop]") }
                controller.pause().stop()
                settle { approvalPosted() }
                if (prompt.endsWith("deploy")) manager.getNotification(ChatNotificationService.MSG_ID_APPROVAL_NEEDED).actions[0].actionIntent.send()
                settle { !prompt.endsWith("deploy") || manager.getNotification(ChatNotificationService.MSG_ID_APPROVAL_NEEDED)?.actions == null }
                controller.restart().resume()
            }
            // The one answered from the shade left no buttons; the other is denied in the chat, and its notification goes.
            settle { host.screenText().contains("Echo: approve the deploy") && host.screenText().contains("[Deny]") }
            assertEquals(1, host.screenText().split("[Deny]").size - 1)
            assertTrue(host.click("Deny"))
            settle { host.screenText().contains("Denied: the step did not run.") }
            assertEquals(null, manager.getNotification(ChatNotificationService.MSG_ID_APPROVAL_NEEDED))
        } finally {
            Connections.client.enabled = false
            service.destroy()
        }
    }

    @Test
    fun aQuestionDismissedGoesAndTheTurnGoesOnWithoutAnAnswer() {
        send("clarify the plan", "Which one?", turnOver = false)
        assertTrue(host.click("Dismiss"))
        settle { host.screenText().contains("Echo: clarify the plan\n") && !host.screenText().contains("[Stop]") }
        assertFalse(host.screenText(), host.screenText().contains("Which one?"))
    }

    @Test
    fun anApprovalStillOpenShowsAgainWhenTheChatOpensAfreshAndIsAnsweredThere() {
        send("approve the backup", "[Once]", turnOver = false)
        controller.pause().stop().destroy()
        ScreenNavigator.backStack = null
        host = open("Chat", "approve the backup")
        settle { host.screenText().contains("[Once]") }
        assertEquals(1, host.screenText().split("[Once]").size - 1)
        assertTrue(host.click("Once"))
        settle { host.screenText().contains("Echo: approve the backup") }
    }

    @Test
    fun aSecretAVaultCodeAndTheVaultsPasswordTheAgentAsksForAreSentAndChecked() {
        for ((prompt, label, value, reply) in listOf(
            listOf("use the secret", "Secret", "hunter2", "Got the secret (7 characters)."),
            listOf("open the vault code", "Vault code", "12345", "A vault code is 6 digits."),
            listOf("unlock the vault", "Vault password", "open sesame", "The vault is unlocked."),
        )) {
            send(prompt, "<$label>", turnOver = false)
            assertTrue(host.type(label, value))
            settle { host.screenText().contains("  $value") }
            assertTrue(host.click("Send ${label.lowercase()}"))
            settle { host.screenText().contains(reply) && !host.screenText().contains("[Stop]") }
            assertTrue(host.screenText(), host.screenText().contains("$prompt\n$reply\n"))
        }
    }

    @Test
    fun aSudoPasswordTheAgentAsksForIsSentAndCheckedAndACancelledSecretOrSudoPromptDeclinesAndGoes() {
        send("update the system with sudo", "The agent asks for the sudo password", turnOver = false)
        // A blank password is refused: nothing is sent and the prompt stays.
        assertTrue(host.type("Sudo password", "  "))
        settle { host.screenText().contains("[Send sudo password]") }
        assertTrue(host.click("Send sudo password"))
        settle { true }
        assertTrue(host.screenText().contains("<Sudo password>"))
        assertTrue(host.type("Sudo password", "letmein"))
        settle { host.screenText().contains("[Send sudo password]") }
        assertTrue(host.click("Send sudo password"))
        settle { host.screenText().contains("Ran as root: update the system with sudo") }
        assertFalse(host.screenText().contains("<Sudo password>"))
        settle { !host.screenText().contains("[Stop]") }

        // Cancel declines and takes the prompt down, the secret's and the sudo password's alike.
        send("use the secret", "The agent asks for a secret", turnOver = false)
        assertTrue(host.click("Cancel"))
        settle { host.screenText().contains("Declined: nothing was given") }
        assertFalse(host.screenText().contains("The agent asks for a secret"))
        settle { !host.screenText().contains("[Stop]") }
        send("sudo once more", "The agent asks for the sudo password", turnOver = false)
        assertTrue(host.click("Cancel"))
        settle { host.screenText().split("Declined: nothing was given").size == 3 }
        assertFalse(host.screenText().contains("The agent asks for the sudo password"))
    }
}
