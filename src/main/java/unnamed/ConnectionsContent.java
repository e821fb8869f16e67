package unnamed;

import com.brilevik.hermesdroid.AuthLoginScreen;

/**
 * The Connections route: the saved server connections (ProfileRegistry), the one in use marked.
 * Use switches to one (SyncTask 1: it becomes the active profile and the app reconnects to it),
 * Edit opens the editor on it (SyncTask 2), Add server opens it empty (ScreenActionTask 23), Save
 * keeps it (24: a name and an address that parses, else nothing is saved), Delete asks first and
 * removes it (27, or 28 to keep it); Sign in opens the sign-in route.
 */
public final class ConnectionsContent {
    private ConnectionsContent() {
    }

    private static hb2 action(ChatViewModel2 vm, String name, int kind) {
        return new ScreenActionTask(0, vm, SettingsViewModel.class, name, name + "()V", 0, 0, kind)::invoke;
    }

    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1046358124);
        ChatViewModel2 vm = (ChatViewModel2) AutomationScreens.viewModel(ChatViewModel2.class, ChatViewModel2::new, composer);
        SettingsState state = (SettingsState) StateCollector.state(vm.uiState, composer).getValue();
        String active = AuthManager.INSTANCE.getStoredProfileId();
        // A profile without an address of its own (the default one) reaches the server in use.
        String inUse = ApiClient.getInstance().getEndpoint().getUrl();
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
        if (state.editorOpen) {
            AutomationScreens.field("Name", state.nameInput, AutomationScreens.onText(text -> vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, text, null, null, null, false, null, null, ~(1 << 29), 31))), composer);
            AutomationScreens.field("Address", state.urlInput, AutomationScreens.onText(text -> vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, text, null, null, false, null, null, ~(1 << 30), 31))), composer);
            // A new profile is saved with an empty token (ScreenActionTask 24): its Edit sets one.
            if (state.profileId != null) {
                AutomationScreens.field("Token", state.tokenInput, AutomationScreens.onText(text -> vm.uiState.setValue(
                    SettingsState.copy$default((SettingsState) vm.uiState.getValue(), null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, text, null, false, null, null, ~(1 << 31), 31))), composer);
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
