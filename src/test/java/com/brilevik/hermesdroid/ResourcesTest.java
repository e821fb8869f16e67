package com.brilevik.hermesdroid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void stringsResolveWithTheirArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Chat", context.getString(R.string.screen_chat));
        assertEquals("Delete Inbox?", context.getString(R.string.projects_delete_title, "Inbox"));
    }
}
