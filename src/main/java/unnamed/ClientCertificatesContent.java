package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.security.KeyChain;

import java.util.Map;

import kotlin.Unit;

/**
 * The client certificates page (Settings, then Client certificates; DelayHelper.clientCertificates
 * hands on to it): the key chain alias chosen for each secure server (CertificateRegistry.aliases,
 * which HermesControlApp loads at start), and choosing one for a server through Android's key chain
 * prompt (Select certificate, MtlsPromptAction's label, "Choosing…" while the prompt is open). The
 * alias chosen is stored for the server at once (BindingStore.replaceBinding saves it and drops the
 * server's cached TLS context); a failed store shows why.
 */
public final class ClientCertificatesContent {
    private ClientCertificatesContent() {
    }

    public static void show(ValueSupplier2 onBack, ComposeRuntime composer) {
        AppRoot.RouteContent(onBack, "Client certificates", composer);
        BindingStore aliases = CertificateRegistry.aliases;
        Map<?, ?> bindings = (Map<?, ?>) StateCollector.state((p36) aliases.bindingsState, composer).getValue();
        if (bindings.isEmpty()) {
            AppRoot.Text("No client certificate chosen", composer);
        }
        for (Map.Entry<?, ?> binding : bindings.entrySet()) {
            AppRoot.Text(binding.getKey() + ": " + (binding.getValue() != null ? binding.getValue() : "none"), composer);
        }
        y24 server = AutomationScreens.rememberState(currentServer(), composer);
        AutomationScreens.field("Server", (String) server.getValue(), AutomationScreens.onText(server::setValue), composer);
        y24 prompt = AutomationScreens.rememberState(new PromptData(), composer);
        y24 error = AutomationScreens.rememberState(null, composer);
        PromptData promptData = (PromptData) prompt.getValue();
        Buttons.Button(Action.of(() -> {
            choose((Activity) composer.host.getContext(), (String) server.getValue(), prompt, error);
            return Unit.INSTANCE;
        }), null, !promptData.isChoosing, null, null, null, null, null, new MtlsPromptAction(promptData, 1), composer, 0, 0);
        if (error.getValue() != null) {
            AppRoot.Text((String) error.getValue(), composer);
        }
    }

    /** The app's server, when it is a secure one: the server a certificate is chosen for first. */
    private static String currentServer() {
        AppSettings settings = AppGraph.settings().snapshot();
        return settings.secure && !settings.endpoint.isBlank() ? "https://" + settings.endpoint.trim() : "";
    }

    /** Opens the key chain prompt for [text]'s server; the alias chosen there is stored for it. */
    private static void choose(Activity activity, String text, y24 prompt, y24 error) {
        ao2 server;
        try {
            server = new zn2().e(null, text.contains("://") ? text.trim() : "https://" + text.trim()).b();
        } catch (IllegalArgumentException e) {
            error.setValue("Not a server address: " + text);
            return;
        }
        error.setValue(null);
        BindingStore aliases = CertificateRegistry.aliases;
        // Only a secure server has a key among the bindings (https://host:port/).
        String key = server.f() ? new HostPort(server.d, server.e).url.i : null;
        String stored = key != null ? (String) ((Map<?, ?>) ((p36) aliases.bindingsState).getValue()).get(key) : null;
        prompt.setValue(new PromptData(server, true, false, null, stored, false));
        KeyChain.choosePrivateKeyAlias(activity, alias -> {
            prompt.setValue(new PromptData(server, false, true, alias, stored, false));
            if (alias != null) {
                try {
                    // The server's binding is replaced when it has one, else added.
                    Map<?, ?> current = (Map<?, ?>) ((p36) aliases.bindingsState).getValue();
                    aliases.replaceBinding(key != null && current.containsKey(key) ? server : null, server, alias, current);
                } catch (RuntimeException e) {
                    error.setValue("Could not store the certificate for " + text + ": " + e.getMessage());
                }
            }
        }, null, null, Uri.parse(server.i), stored);
    }
}
