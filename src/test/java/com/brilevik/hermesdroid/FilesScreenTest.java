package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ComposeHostView;

/** The Files route against the server stand-in: browse into a folder and back, make a folder. */
@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest extends StandInScreenTest {

    @Test
    public void browseIntoAFolderAndBackThenMakeAFolder() throws Exception {
        ComposeHostView host = open("Files", "[notes.txt]");
        assertTrue(host.screenText(), host.screenText().contains("[docs]\n[Delete docs]\n[notes.txt]\n"));

        assertTrue(host.click("docs"));
        settle(() -> host.screenText().contains("[readme.md]"));
        assertTrue(host.screenText(), host.screenText().contains("/docs\n"));
        assertTrue(host.click(".."));
        settle(() -> host.screenText().contains("[notes.txt]"));
        assertFalse(host.screenText(), host.screenText().contains("[readme.md]"));

        assertTrue(host.click("New folder"));
        settle(() -> host.screenText().contains("<Folder name>"));
        assertTrue(host.click("Create"));
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.showedToast("Folder name is required"));
        assertTrue(host.type("Folder name", "logs"));
        assertTrue(host.click("Create"));
        settle(() -> host.screenText().contains("[logs]"));
        assertTrue(host.screenText(), host.screenText().contains("[logs]\n[Delete logs]\n[notes.txt]\n"));
    }

    /** Answers the Files route's picker with the file, as a person picking it would. */
    @Test
    public void aPickedFileIsUploadedIntoTheFolderAndOneOverTheLimitIsRefused() throws Exception {
        ComposeHostView host = open("Files", "[docs]");
        assertTrue(host.click("docs"));
        settle(() -> host.screenText().contains("[readme.md]"));

        java.io.File report = new java.io.File(controller.get().getCacheDir(), "report.txt");
        java.nio.file.Files.writeString(report.toPath(), "quarterly numbers");
        assertTrue(host.click("Upload"));
        pick(report);
        settle(() -> host.screenText().contains("[report.txt]"));
        assertTrue(ShadowToast.showedToast("File uploaded"));
        assertTrue(host.screenText(), host.screenText().contains("/docs\n"));

        java.io.File huge = new java.io.File(controller.get().getCacheDir(), "huge.bin");
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(huge, "rw")) {
            file.setLength(104_857_601L);
        }
        assertTrue(host.click("Upload"));
        pick(huge);
        settle(() -> ShadowToast.showedToast("Failed to upload file: Selected file exceeds the upload size limit"));
        assertTrue(ShadowToast.showedToast("Failed to upload file: Selected file exceeds the upload size limit"));
        assertFalse(host.screenText().contains("huge.bin"));
        huge.delete();
    }
}
