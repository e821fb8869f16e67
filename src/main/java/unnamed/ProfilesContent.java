package unnamed;

import com.brilevik.hermesdroid.data.model.ProfileInfo;

import java.util.ArrayList;

/**
 * The Profiles route: the server's agent profiles (ProfilesViewModel), each as its card
 * (ProfileListContent: a click selects it) with its name, model and whether it is the active one; a new profile's name (SettingsActionHandler 10 creates it, a
 * blank name does nothing), and per profile its description, Activate (ConnectorTask 19), Rename, Describe (the server's
 * description of it, kept) and Delete.
 */
public final class ProfilesContent {
    private ProfilesContent() {
    }

    public static void Profiles(ComposeRuntime composer) {
        composer.startReplaceGroup(-1972039741);
        ProfilesViewModel vm = (ProfilesViewModel) AutomationScreens.viewModel(ProfilesViewModel.class, ProfilesViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load();
        }
        ProfilesState state = (ProfilesState) uiState.getValue();
        y24 newName = AutomationScreens.rememberState("", composer);
        y24 renaming = AutomationScreens.rememberState(null, composer);
        y24 renameText = AutomationScreens.rememberState("", composer);
        AutomationScreens.field("New profile", (String) newName.getValue(), AutomationScreens.onText(newName::setValue), composer);
        AutomationScreens.button(state.isCreating ? "Creating…" : "Create", () -> {
            new SettingsActionHandler(vm, 10).invoke(newName.getValue());
            newName.setValue("");
            return dt6.a;
        }, composer);
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        ArrayList<ProfileInfo> profiles = new ArrayList<>(state.profiles);
        ProfileListContent row = new ProfileListContent(profiles, vm, uiState, null, null, null, null, null, null, null, null, null, null);
        for (int index = 0; index < profiles.size(); index++) {
            ProfileInfo profile = profiles.get(index);
            String name = profile.getName();
            composer.startReplaceGroup(name.hashCode());
            boolean active = name.equals(state.activeProfile);
            row.invoke(null, index, composer, 0);
            AppRoot.Text(active ? name + " (active)" : name, composer);
            if (profile.getModel() != null) {
                AppRoot.Text(profile.getModel(), composer);
            }
            if (profile.getDescription() != null) {
                AppRoot.Text(profile.getDescription(), composer);
            }
            if (name.equals(renaming.getValue())) {
                AutomationScreens.field("New name", (String) renameText.getValue(), AutomationScreens.onText(renameText::setValue), composer);
                AutomationScreens.button("Save", () -> {
                    vm.renameProfile(name, (String) renameText.getValue());
                    renaming.setValue(null);
                    return dt6.a;
                }, composer);
                AutomationScreens.button("Cancel", () -> {
                    renaming.setValue(null);
                    return dt6.a;
                }, composer);
            } else {
                if (!active) {
                    AutomationScreens.button("Activate " + name, new ConnectorTask(19, vm, profile), composer);
                }
                AutomationScreens.button("Rename " + name, () -> {
                    renameText.setValue(name);
                    renaming.setValue(name);
                    return dt6.a;
                }, composer);
                AutomationScreens.button("Describe " + name, () -> {
                    vm.describeProfile(name);
                    return dt6.a;
                }, composer);
                AutomationScreens.button("Delete " + name, () -> {
                    vm.deleteProfile(name);
                    return dt6.a;
                }, composer);
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }
}
