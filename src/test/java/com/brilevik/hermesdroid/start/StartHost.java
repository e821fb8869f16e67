package com.brilevik.hermesdroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.brilevik.hermesdroid.MainActivity;
import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.AppSettings;
import unnamed.CertHolder;
import unnamed.ComposeHostView;
import unnamed.PolicyHolder;
import unnamed.p36;

/**
 * Starts the server stand-in and points the app's server setting at it (-Dstart.server=none sets
 * no server, -Dstart.server=HOST:PORT another one), launches MainActivity and prints the screen as
 * text; then reads commands from standard input: screen, tap TEXT, type TEXT VALUE, back, wait,
 * quit. -Dstart.restrictions=URL=CA;URL=CA stores server CA restrictions and starts the app's
 * process again, as Android would next time, so that its start loads them. The host answers the app's permission requests as a person would: it refuses them, or
 * grants them with -Dstart.permissions=grant.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    private ActivityController<MainActivity> controller;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        // Android starts manifest providers with the process; Robolectric on first use.
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        printApplication();
        String restrictions = System.getProperty("start.restrictions", "");
        if (!restrictions.isEmpty()) {
            SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("server_ca_restrictions", 0).edit();
            for (String entry : restrictions.split(";")) {
                int split = entry.lastIndexOf('=');
                editor.putString(entry.substring(0, split), entry.substring(split + 1));
            }
            editor.commit();
            System.out.println("(the host stored the server CA restrictions and starts the app's process again)");
            PolicyHolder.current = null;
            RuntimeEnvironment.getApplication().onCreate();
            printApplication();
        }
        AgentServerStub server = null;
        String given = System.getProperty("start.server", "");
        if (!given.isEmpty() && !given.equals("none")) {
            AppGraph.settings().update(s -> new AppSettings(given, false, s.profile, s.language, s.keepConnected, s.keepAlive));
        } else if (given.isEmpty()) {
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

    private static void printApplication() {
        Map<?, ?> restrictions = (Map<?, ?>) ((p36) CertHolder.restrictions.bindingsState).getValue();
        System.out.println("(HermesControlApp.onCreate completed: its trust policy is in PolicyHolder.current, user CAs "
                + (PolicyHolder.current.trustUserCas ? "trusted" : "not trusted") + "; server CA restrictions: "
                + (restrictions.isEmpty() ? "none" : restrictions) + ")");
    }

    private ComposeHostView host() {
        return (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Answers a permission request that the activity made since the last one answered. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        boolean grant = "grant".equals(System.getProperty("start.permissions"));
        if (grant) {
            shadowOf(controller.get().getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("(the host " + (grant ? "granted " : "refused ") + String.join(", ", request.requestedPermissions) + ")");
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper until the screen has stayed the same for a while. */
    private void settle(int quietRounds) throws InterruptedException {
        String last = null;
        int quiet = 0;
        for (int i = 0; i < 250 && quiet < quietRounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answerPermissions();
            String now = controller.get().isFinishing() ? "" : host().screenText();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
            Thread.sleep(20);
        }
    }

    private void print() {
        for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            System.out.println("(the app started " + started.getAction() + ")");
        }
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
