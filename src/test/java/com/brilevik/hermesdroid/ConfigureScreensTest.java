package com.brilevik.hermesdroid;

import static org.junit.Assert.assertTrue;
import static com.brilevik.hermesdroid.Settle.settle;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ComposeHostView;

/** The Skills, Toolsets and Account connectors routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureScreensTest extends StandInScreenTest {
    private ComposeHostView host;

    private void tapAndSee(String button, String shown) throws InterruptedException {
        assertTrue(button, host.click(button));
        settle(() -> host.screenText().contains(shown));
        assertTrue(host.screenText(), host.screenText().contains(shown));
    }

    @Test
    public void aSkillSwitchedOnStaysOnItsContentIsSavedAndAHubSkillIsScannedAndInstalls() throws InterruptedException {
        host = open("Skills", "[pdf: Off]");
        tapAndSee("pdf: Off", "[pdf: On]");
        tapAndSee("Refresh", "[pdf: On]");

        tapAndSee("Open pdf", "skills/pdf/SKILL.md");
        assertTrue(host.type("Content", "Reads PDF files"));
        tapAndSee("Save", "Saved pdf");
        tapAndSee("Open pdf", "Reads PDF files");

        assertTrue(host.type("Search the hub", "sum"));
        tapAndSee("Search", "[Install summarize]");
        tapAndSee("Scan summarize", "Scan of official/summarize: safe");
        tapAndSee("Install summarize", "Installed summarize");
        tapAndSee("Refresh", "[summarize: On]");
    }

    @Test
    public void aFailingSkillsLoadShowsItsError() throws InterruptedException {
        server.setSkillsDown(true);
        host = open("Skills", "Failed to load skills: HTTP 500");
    }

    @Test
    public void aToolsetSwitchedOnStaysOnABlankEnvValueLeavesItUnsetASetOneIsSetAndItsSetupRunsOnlyThen() throws InterruptedException {
        host = open("Toolsets", "[image_gen: Off]");
        tapAndSee("image_gen: Off", "[image_gen: On]");
        tapAndSee("Refresh", "[image_gen: On]");

        tapAndSee("Open image_gen", "FAL_KEY: not set");
        tapAndSee("Run setup", "Failed to start setup: HTTP 400");
        tapAndSee("Set FAL_KEY", "<FAL_KEY value>");
        assertTrue(host.type("FAL_KEY value", "  "));
        tapAndSee("Save FAL_KEY", "Saved FAL_KEY");
        assertTrue(host.screenText(), host.screenText().contains("FAL_KEY: not set"));
        tapAndSee("Set FAL_KEY", "<FAL_KEY value>");
        assertTrue(host.type("FAL_KEY value", "fal-1"));
        tapAndSee("Save FAL_KEY", "FAL_KEY: set");
        tapAndSee("Reveal FAL_KEY", "[FAL_KEY = fal-1]");
        // The run is polled after 1.2 s each time: the main looper's clock is moved on meanwhile.
        assertTrue(host.click("Run setup"));
        settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return host.screenText().contains("Setup finished");
        });
        assertTrue(host.screenText(), host.screenText().contains("Setup finished (exit 0)\nimage_gen: install done"));
    }

    @Test
    public void aSetEnvValueIsClearedOnlyOnceConfirmed() throws InterruptedException {
        host = open("Toolsets", "[Open image_gen]");
        tapAndSee("Open image_gen", "FAL_KEY: not set");
        tapAndSee("Set FAL_KEY", "<FAL_KEY value>");
        assertTrue(host.type("FAL_KEY value", "fal-1"));
        tapAndSee("Save FAL_KEY", "FAL_KEY: set");
        tapAndSee("Clear FAL_KEY", "Clear FAL_KEY?\n[Clear]\n[Cancel]");
        assertTrue(host.click("Cancel"));
        settle(() -> !host.screenText().contains("Clear FAL_KEY?"));
        assertTrue(host.screenText(), host.screenText().contains("FAL_KEY: set"));
        tapAndSee("Clear FAL_KEY", "[Clear]");
        tapAndSee("Clear", "Cleared FAL_KEY");
        assertTrue(host.screenText(), host.screenText().contains("FAL_KEY: not set") && !host.screenText().contains("Clear FAL_KEY?"));
    }

    @Test
    public void anMcpServersCardShowsItsTestsToolsAndAServerFromTheCatalogInstallsOnceAndASwitchedOffOneStaysOff() throws InterruptedException {
        host = open("Account connectors", "gh\nTransport: sse\nFrom plugin github\nhttps://mcp.example/gh\n[Details]\n[gh: On]");
        assertTrue(host.screenText(), host.screenText().contains("fs\nTransport: stdio\nCommand\nnpx \n[Details]\n[fs: On]"));
        tapAndSee("Test gh", "[Details: test passed]");
        tapAndSee("Details: test passed", "From plugin github\n1 tool\nhttps://mcp.example/gh\n[Details: test passed]\nEnabled\n");
        tapAndSee("fs: On", "[fs: Off]");
        tapAndSee("Refresh", "[fs: Off]");

        tapAndSee("Catalog", "<BRAVE_KEY (required)>");
        tapAndSee("Install brave", "Failed to install brave: HTTP 400");
        assertTrue(host.type("BRAVE_KEY (required)", "bk-1"));
        tapAndSee("Install brave", "[Delete brave]");
        assertTrue(host.screenText().contains("Installed brave"));
        tapAndSee("Catalog", "[Install brave]");
        tapAndSee("Install brave", "{\"detail\":\"brave is already installed\"}");
    }

    @Test
    public void withNoMcpServerTheEmptyStatesCatalogOpensTheCatalog() throws InterruptedException {
        server.clearMcpServers();
        host = open("Account connectors", "No MCP servers\nAdd an MCP server to give the agent more tools.\n[Catalog]");
        assertTrue(host.click("Catalog", 2));
        settle(() -> host.screenText().contains("[Install brave]"));
        assertTrue(host.screenText(), host.screenText().contains("[Catalog] (disabled)") && !host.screenText().contains("No MCP servers"));
    }

    @Test
    public void anMcpServersEnvValueIsClearedAndReadAgainUnsetButANeededOneIsKept() throws InterruptedException {
        host = open("Account connectors", "[Catalog]");
        tapAndSee("Catalog", "<BRAVE_COUNTRY>");
        assertTrue(host.type("BRAVE_KEY (required)", "bk-1"));
        assertTrue(host.type("BRAVE_COUNTRY", "de"));
        tapAndSee("Install brave", "[Delete brave]");
        assertTrue(host.click("Details", 3));
        settle(() -> host.screenText().contains("BRAVE_KEY: set\n[Clear BRAVE_KEY]\nBRAVE_COUNTRY: set"));
        tapAndSee("Clear BRAVE_KEY", "Failed to clear BRAVE_KEY: HTTP 400: {\"detail\":\"BRAVE_KEY is required for brave\"}");
        tapAndSee("Clear BRAVE_COUNTRY", "BRAVE_KEY: set\n[Clear BRAVE_KEY]\nBRAVE_COUNTRY: not set");
        assertTrue(host.screenText(), host.screenText().contains("Cleared BRAVE_COUNTRY for brave"));
    }

    @Test
    public void theMcpCatalogIsSearchedByNameOrDescription() throws InterruptedException {
        host = open("Account connectors", "[Catalog]");
        tapAndSee("Catalog", "[Install postgres]");
        tapAndSee("Search", "<Filter>");
        assertTrue(host.type("Filter", "DATA"));
        settle(() -> !host.screenText().contains("[Install brave]"));
        assertTrue(host.screenText(), host.screenText().contains("postgres Database queries") && !host.screenText().contains("brave"));
        assertTrue(host.type("Filter", "slack"));
        settle(() -> host.screenText().contains("No catalog entry matches \"slack\""));
        tapAndSee("Close search", "[Install brave]");
        assertTrue(host.screenText(), host.screenText().contains("[Install postgres]") && !host.screenText().contains("<Filter>"));
    }

    @Test
    public void anMcpServerAddedByHandIsListedAndOneWithNoNameIsRefused() throws InterruptedException {
        host = open("Account connectors", "[New server]");
        tapAndSee("New server", "<Name>\n[HTTP] (disabled)\n[stdio]\n<URL>\n[Add server]");
        tapAndSee("Add server", "Failed to add server: HTTP 400: {\"detail\":\"name is required\"}");
        assertTrue(host.type("Name", "local"));
        tapAndSee("stdio", "<Command>");
        assertTrue(host.type("Command", "uvx"));
        assertTrue(host.type("Arguments", "mcp-local --verbose"));
        tapAndSee("Add server", "[Delete local]");
        assertTrue(host.screenText(), host.screenText().contains("Added local"));
        assertTrue(host.screenText(), host.screenText().contains("local\nTransport: stdio\nCommand\nuvx mcp-local --verbose\n[Details]\n[local: On]"));
        assertTrue(host.screenText(), !host.screenText().contains("<Name>"));
    }

    @Test
    public void anHttpServerIsAuthorizedThroughItsOAuthFlowWithTheClientEnteredAndAStdioOneIsRefused() throws InterruptedException {
        host = open("Account connectors", "[Authorize fs]");
        tapAndSee("Authorize fs", "Failed to start OAuth: HTTP 400");
        tapAndSee("New server", "<URL>");
        assertTrue(host.type("Name", "remote"));
        assertTrue(host.type("URL", "https://mcp.example/remote"));
        tapAndSee("Add server", "[Authorize remote]");
        assertTrue(host.click("Details", 3));
        settle(() -> host.screenText().contains("<Client ID>"));
        assertTrue(host.type("Client ID", "app-42"));
        tapAndSee("Authorize remote", "Authorization: pending");
        assertTrue(host.screenText(), host.screenText().contains("Open https://auth.example/authorize?flow=flow-1&server=remote&client_id=app-42 to authorize remote"));
        tapAndSee("Check authorization", "Authorization: pending");
        // The stand-in's owner signs in 2 s after the flow begins.
        long later = System.currentTimeMillis() + 2100;
        settle(() -> System.currentTimeMillis() > later);
        tapAndSee("Check authorization", "Authorization completed");
        assertTrue(host.screenText(), !host.screenText().contains("[Check authorization]"));
    }

    @Test
    public void twoAccountsConnectOneAfterTheOtherAndADisconnectedOneIsGone() throws InterruptedException {
        host = open("Account connectors", "octocat\nGitHub\nconnected\n[Manage]");
        tapAndSee("Connect Slack", "Slack account\nSlack\nconnected");
        // The second Connect first drops the view model's finished jobs (LabelMapper 7, isCompleted).
        tapAndSee("Connect Google Drive", "Google Drive account\nGoogle Drive\nconnected");
        tapAndSee("Manage", "[Disconnect octocat]");
        assertTrue(host.click("Disconnect octocat"));
        settle(() -> !host.screenText().contains("octocat"));
        assertTrue(host.screenText(), host.screenText().contains("[Connect GitHub]") && !host.screenText().contains("octocat"));
    }

    @Test
    public void aNewServerSessionListsTheAccountsAgain() throws Exception {
        host = open("Account connectors", "octocat\nGitHub\nconnected\n[Manage]");
        // Another client links Slack; this screen learns of it with the next session (TaggedCollector 0).
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/connectors/slack/connect")
                .post(okhttp3.RequestBody.create("", null)).build()).execute().close();
        long later = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > later);
        assertTrue(host.screenText(), !host.screenText().contains("Slack account"));
        // Signing in to the server is a new session.
        unnamed.ConnectViewModelKt.useServer("p1", server.getBaseUrl(), null);
        settle(() -> host.screenText().contains("Slack account\nSlack\nconnected"));
        assertTrue(host.screenText(), host.screenText().contains("Slack account\nSlack\nconnected"));
    }
}
