package com.brilevik.hermesdroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.brilevik.hermesdroid.MainActivity;
import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.AppSettings;
import unnamed.ComposeHostView;

/**
 * Starts the server stand-in (unless -Dstart.server=none), points the app's server setting at it,
 * launches MainActivity and prints the screen as text; then reads commands from standard input:
 * screen, tap TEXT, type TEXT VALUE, back, wait, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    private ActivityController<MainActivity> controller;

    @Test
    public void run() throws Exception {
        // Android starts manifest providers with the process; Robolectric on first use.
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        AgentServerStub server = null;
        if (!"none".equals(System.getProperty("start.server"))) {
            server = new AgentServerStub(0).start();
            String endpoint = "127.0.0.1:" + server.getPort();
            AppGraph.settings().update(s -> new AppSettings(endpoint, false, s.profile, s.language, s.keepConnected, s.keepAlive));
            System.out.println("server stand-in on " + server.getBaseUrl());
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            loop();
        } finally {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
            if (server != null) {
                server.close();
            }
        }
    }

    private ComposeHostView host() {
        return (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until the screen has stayed the same for a while. */
    private void settle(int quietRounds) throws InterruptedException {
        String last = null;
        int quiet = 0;
        for (int i = 0; i < 250 && quiet < quietRounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = controller.get().isFinishing() ? "" : host().screenText();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
            Thread.sleep(20);
        }
    }

    private void print() {
        System.out.println("----");
        System.out.print(controller.get().isFinishing() ? "(the activity finished)\n" : host().screenText());
        System.out.println("----");
        System.out.flush();
    }

    private void loop() throws Exception {
        settle(10);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(FileDescriptor.in)));
        // Robolectric replaces System.in for each test, so the process's own standard input is read.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String[] parts = line.split(" ", 2);
            String argument = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "":
                case "screen":
                    break;
                case "tap":
                    if (!host().click(argument)) {
                        System.out.println("no enabled button \"" + argument + "\"");
                    }
                    break;
                case "type": {
                    int split = argument.lastIndexOf(' ');
                    if (split < 0 || !host().type(argument.substring(0, split), argument.substring(split + 1))) {
                        System.out.println("no field for: type TEXT VALUE");
                    }
                    break;
                }
                case "back":
                    controller.get().onBackPressed();
                    break;
                case "wait":
                    settle(50);
                    break;
                case "quit":
                    return;
                default:
                    System.out.println("commands: screen, tap TEXT, type TEXT VALUE, back, wait, quit");
                    continue;
            }
            settle(10);
            print();
            if (controller.get().isFinishing()) {
                return;
            }
        }
    }
}
