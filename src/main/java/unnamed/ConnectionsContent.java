package unnamed;

import com.brilevik.hermesdroid.AuthLoginScreen;

/**
 * The Connections route: the saved server connections (ProfileRegistry), the one in use marked.
 * Use switches to one (SyncTask 1: it becomes the active profile and the app reconnects to it),
 * Edit opens the editor on it (SyncTask 2), Add server opens it empty (ScreenActionTask 23), Save
 * keeps it (24: a name and an address that parses, else nothing is saved), Delete asks first and
 * removes it (27, or 28 to keep it); Sign in opens the sign-in route, Sign out clears the token
 * of the profile in use (SuspendAction2 6, AuthManager.signOut). A saved profile's editor also
 * shows its own server form: host, port, username, password and key path.
 */
public final class ConnectionsContent {
    private ConnectionsContent() {
    }

    private static hb2 action(ChatViewModel2 vm, String name, int kind) {
        return new ScreenActionTask(0, vm, SettingsViewModel.class, name, name + "()V", 0, 0, kind)::invoke;
    }

    /** The profile's own server form (ChatViewModelReference 1 to 5 and 14), one for each profile, starting from its name, host and port. */
    private static ServerFormViewModel serverForm(String profileId, ComposeRuntime composer) {
        StoreOwner owner = LocalStoreOwner.current(composer);
        Action initializer = Action.of(() -> {
            ServerFormViewModel form = new ServerFormViewModel();
            for (ConnectionProfile profile : ProfileRegistry.getProfiles()) {
                if (profile.id.equals(profileId)) {
                    form.getUiState().setValue(new ServerFormUiState(profile.name, profile.host, profile.port <= 0 ? "" : String.valueOf(profile.port), "", "", ""));
                }
            }
            return form;
        });
        return (ServerFormViewModel) HermesEmptyState.viewModel2("server_form_" + profileId, KotlinClasses.of(ServerFormViewModel.class), owner,
                MessageFormatter.viewModelFactory(ServerFormViewModel.class, new ViewModelCreator(3), initializer), Renderer.creationExtras(owner), composer);
    }

    private static ChatViewModelReference formUpdate(ServerFormViewModel form, String name, int variant) {
        return new ChatViewModelReference(1, form, ServerFormViewModel.class, name, name + "(Ljava/lang/String;)V", 0, 0, variant);
    }

    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1046358124);
        ChatViewModel2 vm = (ChatViewModel2) AutomationScreens.viewModel(ChatViewModel2.class, ChatViewModel2::new, composer);
        SettingsState state = (SettingsState) StateCollector.state(vm.uiState, composer).getValue();
        String active = AuthManager.INSTANCE.getStoredProfileId();
        // A profile without an address of its own (the default one) reaches the server in use.
        String inUse = ProfileRegistry.serverInUse();
        for (ConnectionProfile profile : ProfileRegistry.getProfiles()) {
            String name = profile.name == null || profile.name.isBlank() ? profile.id : profile.name;
            String address = MessageTypes.describe(profile, inUse);
            AppRoot.Text(name + ": " + (address.isBlank() ? "no address" : address) + (profile.id.equals(active) ? " (in use)" : ""), composer);
            AutomationScreens.button("Use " + name, new SyncTask(vm, profile, 1), composer);
            AutomationScreens.button("Edit " + name, new SyncTask(vm, profile, 2), composer);
            AutomationScreens.button("Delete " + name, () -> {
                vm.uiState.setValue(SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, true, profile.id, profile.name, -1, 17));
                return kotlin.Unit.INSTANCE;
            }, composer);
        }
        AutomationScreens.button("Add server", action(vm, "addProfile", 23), composer);
        AutomationScreens.button("Sign in", () -> {
            ScreenNavigator.navigateTo(AuthLoginScreen.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }, composer);
        AutomationScreens.button("Sign out", new SuspendAction2(0, AuthManager.INSTANCE, AuthManager.class, "signOut", "signOut()Ljava/lang/Object;", 0, 0, 6), composer);
        if (state.editorOpen) {
            ServerFormViewModel form = state.profileId == null ? null : serverForm(state.profileId, composer);
            AutomationScreens.field("Name", state.nameInput, AutomationScreens.onText(text -> {
                vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, text, null, null, null, false, null, null, ~(1 << 29), 31));
                if (form != null) {
                    formUpdate(form, "updateName", 1).b(text);
                }
            }), composer);
            AutomationScreens.field("Address", state.urlInput, AutomationScreens.onText(text -> vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, text, null, null, false, null, null, ~(1 << 30), 31))), composer);
            // A new profile is saved with an empty token (ScreenActionTask 24): its Edit sets one.
            if (state.profileId != null) {
                AutomationScreens.field("Token", state.tokenInput, AutomationScreens.onText(text -> vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, text, null, false, null, null, ~(1 << 31), 31))), composer);
                ServerFormUiState fields = (ServerFormUiState) StateCollector.collectAsState(form.getUiState(), composer);
                AutomationScreens.field("Host", fields.getHost(), AutomationScreens.onText(formUpdate(form, "updateHost", 2)::b), composer);
                AutomationScreens.field("Port", fields.getPort(), AutomationScreens.onText(formUpdate(form, "updatePort", 4)::b), composer);
                AutomationScreens.field("Username", fields.getUsername(), AutomationScreens.onText(formUpdate(form, "updateUsername", 5)::b), composer);
                AutomationScreens.field("Password", fields.getPassword(), AutomationScreens.onText(formUpdate(form, "updatePassword", 3)::b), composer);
                AutomationScreens.field("Key path", fields.getKeyPath(), AutomationScreens.onText(formUpdate(form, "updateKeyPath", 14)::b), composer);
            }
            AutomationScreens.button("Save", action(vm, "saveProfile", 24), composer);
            AutomationScreens.button("Cancel", () -> {
                vm.closeEditor();
                return kotlin.Unit.INSTANCE;
            }, composer);
        }
        if (state.deleteConfirmOpen) {
            AppRoot.Text("Delete " + state.deleteName + "?", composer);
            AutomationScreens.button("Delete", action(vm, "deleteProfile", 27), composer);
            AutomationScreens.button("Keep", action(vm, "cancelDelete", 28), composer);
        }
        composer.endGroup(false);
    }
}
