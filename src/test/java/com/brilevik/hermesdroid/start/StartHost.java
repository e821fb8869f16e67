package com.brilevik.hermesdroid.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brilevik.hermesdroid.MainActivity;
import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.AppSettings;
import unnamed.CertHolder;
import unnamed.CertificateRegistry;
import unnamed.ComposeHostView;
import unnamed.DeviceCaStore;
import unnamed.PolicyHolder;
import unnamed.ScreenNavigator;
import unnamed.p36;

/**
 * Starts the server stand-in and points the app's server setting at it (-Dstart.server=none sets
 * no server, the stand-in then requiring the token it prints; -Dstart.server=HOST:PORT another one), launches MainActivity and prints the screen as
 * text; then reads commands from standard input: screen, tap TEXT [#N], type TEXT [#N] VALUE, back, wait,
 * notifications, open-notification ID, notification-action ID LABEL [TEXT], background,
 * foreground, quit. It prints the toasts shown since each command, runs the services that the app
 * starts, and delivers the intents that notifications send. -Dstart.restrictions=URL=CA;URL=CA stores server CA restrictions and starts the app's
 * process again, as Android would next time, so that its start loads them; -Dstart.keep-connected=on
 * turns the keep-connected setting on the same way; -Dstart.plugins=down makes the stand-in's plugin hub fail. The host answers the app's permission requests as a person would: it refuses them, or
 * grants them with -Dstart.permissions=grant; it answers a file picker with a small PNG image it makes, and the key chain's
 * certificate prompt with the alias hermes-client (-Dstart.keychain-alias=ALIAS another). restart starts the app's process again.
 * -Dstart.mtls=on also starts the stand-in's https listener, which asks for a client certificate, with its CA installed and trusted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    private ActivityController<MainActivity> controller;
    private ShadowActivity.PermissionsRequest answered;
    private int toastsPrinted;
    private boolean background;
    private int startIds;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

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
        }
        boolean keepConnected = "on".equals(System.getProperty("start.keep-connected"));
        if (keepConnected) {
            AppGraph.settings().update(s -> new AppSettings(s.endpoint, s.secure, s.profile, s.language, true, s.keepAlive));
            System.out.println("(the host turned keep-connected on, as the app's settings store it, and starts the app's process again)");
        }
        AgentServerStub server = null;
        if ("on".equals(System.getProperty("start.mtls"))) {
            // The stand-in's https listener asks for a client certificate; its CA is installed and trusted as a person would.
            server = new AgentServerStub(0).start();
            String secure = server.startSecure(true);
            DeviceCaStore.installUserCa(server.getCertificateAuthority().certificate());
            RuntimeEnvironment.getApplication().getSharedPreferences("server_trust", 0).edit().putBoolean("trust_user_cas", true).commit();
            System.out.println("(the host started the stand-in's https listener on " + secure + ", which asks for a client certificate;"
                    + " it installed the stand-in's CA on the device as a user CA, turned on trusting user CAs, and starts the app's process again)");
        }
        if (!restrictions.isEmpty() || keepConnected || server != null) {
            PolicyHolder.current = null;
            RuntimeEnvironment.getApplication().onCreate();
            printApplication();
        }
        String given = System.getProperty("start.server", "");
        if (!given.isEmpty() && !given.equals("none")) {
            AppGraph.settings().update(s -> new AppSettings(given, false, s.profile, s.language, s.keepConnected, s.keepAlive));
        } else if (given.isEmpty()) {
            server = server != null ? server : new AgentServerStub(0).start();
            String endpoint = "127.0.0.1:" + server.getPort();
            AppGraph.settings().update(s -> new AppSettings(endpoint, false, s.profile, s.language, s.keepConnected, s.keepAlive));
            System.out.println("server stand-in on " + server.getBaseUrl());
        } else {
            // No server set in the app: the stand-in runs for the user to sign in to, with a token.
            server = server != null ? server : new AgentServerStub(0).start();
            server.setToken("stand-in-token");
            System.out.println("server stand-in on " + server.getBaseUrl() + ", requiring the token stand-in-token (the app has no server set)");
        }
        if (server != null && "drop".equals(System.getProperty("start.kanban-events"))) {
            server.setKanbanStreamsDrop(true);
            System.out.println("(the stand-in drops each kanban event stream once it has sent what there is)");
        }
        if (server != null && "down".equals(System.getProperty("start.plugins"))) {
            server.getMemory().setHubFails(true);
            System.out.println("(the stand-in's plugin hub answers 500)");
        }
        if ("grant".equals(System.getProperty("start.permissions"))) {
            // Posting notifications is granted in the system's settings, as a person may (the app asks for it nowhere).
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            System.out.println("(the host granted posting notifications)");
        }
        // An exception that reaches the main thread's handler (a coroutine's on the main dispatcher) ends the app, as on a device.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            printException(e);
            System.exit(1);
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            loop();
        } catch (Exception | Error e) {
            printException(e);
            throw e;
        } finally {
            if (!controller.get().isDestroyed()) {
                if (!background) {
                    controller.pause().stop();
                }
                controller.destroy();
            }
            for (ServiceController<? extends Service> service : services.values()) {
                service.destroy();
            }
            if (server != null) {
                server.close();
            }
        }
    }

    private static void printApplication() {
        Map<?, ?> restrictions = (Map<?, ?>) ((p36) CertHolder.restrictions.bindingsState).getValue();
        Map<?, ?> clientCertificates = (Map<?, ?>) ((p36) CertificateRegistry.aliases.bindingsState).getValue();
        System.out.println("(HermesControlApp.onCreate completed: its trust policy is in PolicyHolder.current, user CAs "
                + (PolicyHolder.current.trustUserCas ? "trusted" : "not trusted") + "; server CA restrictions: "
                + (restrictions.isEmpty() ? "none" : restrictions) + "; client certificates: "
                + (clientCertificates.isEmpty() ? "none" : clientCertificates) + ")");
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

    /**
     * Answers the app's file picker as a person would, with a small PNG image that the host makes;
     * asked where to save a new file, it picks a file of that name in the app's cache and prints it when saved.
     */
    private void answerPicker() throws java.io.IOException {
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).peekNextStartedActivityForResult();
        if (request != null && Intent.ACTION_CREATE_DOCUMENT.equals(request.intent.getAction())) {
            shadowOf(controller.get()).getNextStartedActivityForResult();
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            saved = new java.io.File(controller.get().getCacheDir(), "saved-" + request.intent.getStringExtra(Intent.EXTRA_TITLE));
            saved.delete();
            System.out.println("(the host chose to save " + saved.getName() + ")");
            shadowOf(controller.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(saved)));
            return;
        }
        if (saved != null && saved.length() > 0) {
            System.out.println("(saved " + saved.getName() + ": " + new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8) + ")");
            saved = null;
        }
        if (request == null || !Intent.ACTION_GET_CONTENT.equals(request.intent.getAction())) {
            return;
        }
        shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File file = new java.io.File(controller.get().getCacheDir(), "photo.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(2, 2, 0x3366cc);
        javax.imageio.ImageIO.write(image, "png", file);
        System.out.println("(the host picked " + file.getName() + ", " + file.length() + " bytes)");
        shadowOf(controller.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** The file that the app was last given to save into, until the host has printed it. */
    private java.io.File saved;

    /** Answers the key chain's certificate prompt as a person would, choosing an alias of the device's keys. */
    private void answerKeyChain() throws android.os.RemoteException {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (request == null || !"com.android.keychain.CHOOSER".equals(request.getAction())) {
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String alias = System.getProperty("start.keychain-alias", "hermes-client");
        System.out.println("(the host chose the key chain alias " + alias + ")");
        android.security.IKeyChainAliasCallback.Stub.asInterface(request.getExtras().getBinder("response")).alias(alias);
    }

    /** Runs the main looper, its clock going on, until the screen has stayed the same for a while. */
    private void settle(int quietRounds) throws Exception {
        String last = null;
        int quiet = 0;
        for (int i = 0; i < 250 && quiet < quietRounds; i++) {
            // The main looper's clock moves on with the time waited, so that a delay on it ends.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            answerPermissions();
            answerPicker();
            answerKeyChain();
            runServices();
            deliverActivityIntents();
            String now = controller.get().isFinishing() ? "" : host().screenText();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
            Thread.sleep(20);
        }
    }

    /** Runs the services that the app started, and ends those stopped, as Android does. */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startIds);
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            stopService(intent.getComponent().getClassName());
        }
        for (String name : services.keySet().toArray(new String[0])) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
    }

    private void stopService(String name) {
        ServiceController<? extends Service> service = services.remove(name);
        if (service != null) {
            // A stopped service's foreground notification goes with it.
            int foregroundId = shadowOf(service.get()).getLastForegroundNotificationId();
            service.destroy();
            if (foregroundId != 0) {
                notificationManager().cancel(foregroundId);
            }
        }
    }

    /** Hands the intents that start MainActivity (a notification's tap) to the activity, brought to the front. */
    private void deliverActivityIntents() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && intent.getComponent() != null && intent.getComponent().getClassName().equals(MainActivity.class.getName()); ) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (background) {
                controller.restart();
            } else {
                controller.pause();
            }
            controller.newIntent(intent).resume();
            background = false;
            System.out.println("(MainActivity came to the front with " + intent.getAction() + ")");
        }
    }

    private static NotificationManager notificationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static StatusBarNotification findNotification(String id) {
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            if (String.valueOf(posted.getId()).equals(id)) {
                return posted;
            }
        }
        return null;
    }

    /** The app's notifications as the shade shows them: id, title, text and action labels. */
    private static void printNotifications() {
        StatusBarNotification[] posted = notificationManager().getActiveNotifications();
        if (posted.length == 0) {
            System.out.println("(no notifications)");
        }
        for (StatusBarNotification each : posted) {
            Bundle extras = each.getNotification().extras;
            StringBuilder line = new StringBuilder("(notification) " + each.getId()
                    + (each.getTag() != null ? " [" + each.getTag() + "]" : "")
                    + ": " + extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
            Notification.Action[] actions = each.getNotification().actions;
            for (int i = 0; actions != null && i < actions.length; i++) {
                line.append(i == 0 ? " | actions: " : ", ").append(actions[i].title)
                        .append(actions[i].getRemoteInputs() != null ? " (takes text)" : "");
            }
            System.out.println(line);
        }
    }

    /** Sends a notification's action, with TEXT as its inline reply when it takes one. Returns false on a wrong id or label. */
    private static boolean sendAction(String argument) {
        String[] parts = argument.split(" ", 2);
        StatusBarNotification posted = findNotification(parts[0]);
        Notification.Action[] actions = posted == null ? null : posted.getNotification().actions;
        String rest = parts.length > 1 ? parts[1] : "";
        Notification.Action chosen = null;
        for (int i = 0; actions != null && i < actions.length; i++) {
            String label = actions[i].title.toString();
            if ((rest.equals(label) || rest.startsWith(label + " ")) && (chosen == null || label.length() > chosen.title.length())) {
                chosen = actions[i];
            }
        }
        if (chosen == null) {
            return false;
        }
        String text = rest.substring(chosen.title.length()).trim();
        Intent fillIn = new Intent();
        if (chosen.getRemoteInputs() != null) {
            Bundle results = new Bundle();
            for (RemoteInput input : chosen.getRemoteInputs()) {
                results.putCharSequence(input.getResultKey(), text);
            }
            RemoteInput.addResultsToIntent(chosen.getRemoteInputs(), fillIn, results);
        }
        try {
            chosen.actionIntent.send(RuntimeEnvironment.getApplication(), 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            // A one-shot intent already sent: the shade's tap does nothing.
            System.out.println("(the action's intent was already used; nothing happens)");
        }
        return true;
    }

    private void printToasts() throws ReflectiveOperationException {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (; toastsPrinted < shown.size(); toastsPrinted++) {
            System.out.println("(toast) " + text.get(Shadow.extract(shown.get(toastsPrinted))));
        }
    }

    private void print() throws ReflectiveOperationException {
        printToasts();
        for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            System.out.println("(the app started " + started.getAction() + (started.getData() != null ? " " + started.getData() : "") + ")");
        }
        System.out.println("----");
        System.out.print(controller.get().isFinishing() ? "(the activity finished)\n" : host().screenText());
        System.out.println("----");
        System.out.flush();
    }

    private static final Pattern NTH = Pattern.compile("(.+) #([1-9][0-9]*)");

    /** Acts on a label: "TEXT #N" is the N-th node of that label on the screen (depth first), plain TEXT the first. */
    private static boolean nth(String label, BiPredicate<String, Integer> act) {
        Matcher numbered = NTH.matcher(label);
        return numbered.matches() ? act.test(numbered.group(1), Integer.parseInt(numbered.group(2))) : act.test(label, 1);
    }

    /** An exception that ends the app, printed where the screen is: its type, message and the first lines of its trace. */
    private static void printException(Throwable e) {
        System.out.println("(the app ended with an exception) " + e);
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            System.out.println("\tat " + trace[i]);
        }
        System.out.flush();
    }

    private void loop() throws Exception {
        settle(10);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(FileDescriptor.in)));
        // Robolectric replaces System.in for each test, so the process's own standard input is read.
        for (String line; (line = in.readLine()) != null; ) {
            // A typed value keeps its spaces, so that a blank one can be typed ("type Title  ").
            line = line.startsWith("type ") ? line : line.trim();
            String[] parts = line.split(" ", 2);
            String argument = parts.length > 1 ? parts[1] : "";
            if (background && (parts[0].equals("tap") || parts[0].equals("type") || parts[0].equals("back"))) {
                System.out.println("(the app is in the background; foreground brings it back)");
                continue;
            }
            switch (parts[0]) {
                case "":
                case "screen":
                    break;
                case "tap":
                    if (!nth(argument, host()::click)) {
                        System.out.println("no enabled button \"" + argument + "\" (tap TEXT, or tap TEXT #N for the N-th of that label)");
                    }
                    break;
                case "type": {
                    // The field's label is the longest start of the argument that names a field; the rest is the value.
                    int split = argument.lastIndexOf(' ');
                    for (; split >= 0; split = argument.lastIndexOf(' ', split - 1)) {
                        String value = argument.substring(split + 1);
                        if (nth(argument.substring(0, split), (label, n) -> host().type(label, n, value))) {
                            break;
                        }
                    }
                    if (split < 0) {
                        System.out.println("no field for: type TEXT VALUE (or type TEXT #N VALUE for the N-th field of that label)");
                    }
                    break;
                }
                case "back":
                    controller.get().onBackPressed();
                    break;
                case "wait":
                    settle(50);
                    break;
                case "notifications":
                    printNotifications();
                    break;
                case "open-notification": {
                    StatusBarNotification posted = findNotification(argument);
                    if (posted == null || posted.getNotification().contentIntent == null) {
                        System.out.println("usage: open-notification ID (an id that notifications lists, with a content intent)");
                        continue;
                    }
                    try {
                        posted.getNotification().contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        System.out.println("(the notification's intent was already used; nothing happens)");
                    }
                    // The shade takes down a notification that cancels itself when tapped.
                    if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                        notificationManager().cancel(posted.getTag(), posted.getId());
                    }
                    break;
                }
                case "notification-action":
                    if (!sendAction(argument)) {
                        System.out.println("usage: notification-action ID LABEL [TEXT] (an id and action label that notifications lists)");
                        continue;
                    }
                    break;
                case "background":
                    if (!background) {
                        controller.pause().stop();
                        background = true;
                    }
                    break;
                case "foreground":
                    if (background) {
                        controller.restart().resume();
                        background = false;
                    }
                    break;
                case "restart":
                    // The app's process starts again, as Android would next time: its start loads what it stored.
                    if (!background) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                    background = false;
                    PolicyHolder.current = null;
                    ScreenNavigator.backStack = null;
                    RuntimeEnvironment.getApplication().onCreate();
                    printApplication();
                    controller = Robolectric.buildActivity(MainActivity.class).setup();
                    break;
                case "quit":
                    return;
                default:
                    System.out.println("commands: screen, tap TEXT [#N], type TEXT [#N] VALUE, back, wait, notifications, open-notification ID,"
                            + " notification-action ID LABEL [TEXT], background, foreground, restart, quit");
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
