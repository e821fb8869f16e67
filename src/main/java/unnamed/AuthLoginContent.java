package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The sign-in route (StateFlowFactory2.authLogin): the server's address and token (ConnectViewModel's
 * form), each saved profile that has a token as a "Use profile" button (ComposeLambda 6, which
 * connects through ViewActionLambda 4), the server check (SuspendAction2 13) and Connect
 * (ViewActionLambda 5: the sign-in mode's flow, else the connect of SuspendAction2 14); when the
 * server asked for a client certificate, its prompt (Select certificate, then Save). Once
 * connected, onDone runs.
 */
public final class AuthLoginContent {
    private AuthLoginContent() {
    }

    public static void Screen(ValueSupplier2 onDone, ValueSupplier2 onBack, ComposeRuntime composer) {
        composer.startReplaceGroup(-1857807680);
        AppRoot.RouteContent(onBack, "Sign in", composer);
        Context context = composer.host.getContext();
        ConnectViewModel vm = (ConnectViewModel) AutomationScreens.viewModel(ConnectViewModel.class,
                () -> new ConnectViewModel(context.getApplicationContext()), composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        ConnectUiState state = (ConnectUiState) uiState.getValue();
        Effects.effectWithKey(new SuspendBlock() {
            @Override
            public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
                ConnectUiState current = (ConnectUiState) vm.state.getValue();
                if (current.connected) {
                    // Done once: the form opened again starts unconnected.
                    vm.state.setValue(ConnectUiState.copy$default(current, null, null, null, null, null, false, false, false, null, null, null, false,
                            false, false, null, null, 65407));
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }, composer, state.connected);
        AutomationScreens.field("Server address", state.url, AutomationScreens.onText(url -> vm.state.setValue(
                ConnectUiState.copy$default(vm.state.getValue(), url, null, null, null, null, false, false, false, null, null, null, false, false,
                        false, null, null, 65532))), composer);
        AutomationScreens.field("Token", state.token == null ? "" : state.token, AutomationScreens.onText(token -> vm.state.setValue(
                ConnectUiState.copy$default(vm.state.getValue(), null, null, null, null, token, false, false, false, null, null, null, false, false,
                        false, null, null, 65519))), composer);
        for (ConnectionProfile profile : ProfileRegistry.getProfiles()) {
            String token = AuthManager.loadToken(profile.id);
            if (profile.baseUrl != null && !profile.baseUrl.isBlank() && token != null && !token.isBlank()) {
                Buttons.Button(Action.of(new ViewActionLambda(vm, context, profile, 4)), null, !state.connecting, null, null, null, null, null,
                        new ComposeLambda(profile, 6), composer, 0, 4);
            }
        }
        AutomationScreens.button(state.probing ? "Checking…" : "Check server",
                new SuspendAction2(0, vm, ConnectViewModel.class, "probe", "probe()V", 0, 0, 13), composer);
        AutomationScreens.button(state.connecting ? "Connecting…" : "Connect", new ViewActionLambda(vm, context, uiState, 5), composer);
        if (state.reachable && state.endpoint != null) {
            AppRoot.Text("Server found at " + state.endpoint + (state.serverVersion == null ? "" : " (version " + state.serverVersion + ")"),
                    composer);
        }
        if (state.error != null) {
            AppRoot.Text(state.error, composer);
        }
        // The server asked for a client certificate: choosing one (ViewActionLambda 6, the key chain's prompt), then Save.
        y24 promptState = StateCollector.state((p36) vm.certificateState.stateFlow, composer);
        PromptData prompt = (PromptData) promptState.getValue();
        if (prompt.sink != null) {
            Buttons.Button(Action.of(new ViewActionLambda(context, vm, promptState, 6)), null, !prompt.isChoosing, null, null, null, null, null,
                    new MtlsPromptAction(prompt, 1), composer, 0, 0);
            if (prompt.alias != null) {
                AppRoot.Text("Certificate: " + prompt.alias, composer);
                Buttons.Button(Action.of(() -> {
                    vm.saveCertificate();
                    return Unit.INSTANCE;
                }), null, !prompt.isVerifying, null, null, null, null, null, new MtlsPromptAction(prompt, 0), composer, 0, 0);
            }
            if (prompt.messageRes != null) {
                AppRoot.Text(context.getString(prompt.messageRes), composer);
            }
        }
        composer.endGroup(false);
    }
}
