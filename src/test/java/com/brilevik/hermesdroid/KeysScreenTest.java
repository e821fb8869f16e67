package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The Keys route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeysScreenTest extends StandInScreenTest {
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        host = open("Keys", "TAVILY_API_KEY");
    }

    @Test
    public void keyWithoutValueIsRefusedAndAValueMarksItSet() throws InterruptedException {
        assertTrue(host.screenText().contains("OPENAI_API_KEY: set"));
        assertTrue(host.screenText().contains("TAVILY_API_KEY: not set"));
        assertTrue(host.click("Add key"));
        settle(() -> host.screenText().contains("<Key>"));
        assertTrue(host.type("Key", "TAVILY_API_KEY"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Key and value are required"));
        assertTrue(host.screenText().contains("Key and value are required"));
        assertEquals(0, server.getEnvChanges());

        assertTrue(host.type("Value", "tv-1"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("TAVILY_API_KEY: set"));
        assertTrue(host.screenText().contains("TAVILY_API_KEY: set"));
        assertEquals(1, server.getEnvChanges());
    }

    @Test
    public void revealShowsTheValueAndClearUnsetsTheKey() throws InterruptedException {
        assertTrue(host.click("Reveal OPENAI_API_KEY"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY = sk-test"));
        assertTrue(host.screenText().contains("OPENAI_API_KEY = sk-test"));
        assertTrue(host.click("Clear OPENAI_API_KEY"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY: not set"));
        assertTrue(host.screenText().contains("Cleared OPENAI_API_KEY"));
        assertTrue(host.screenText().contains("OPENAI_API_KEY: not set"));
        assertTrue(!host.screenText().contains("sk-test"));
    }
}
