package unnamed;

import com.brilevik.hermesdroid.BotScreenKey;
import com.brilevik.hermesdroid.GroupChatKey;
import com.brilevik.hermesdroid.HostedRoomKey;
import com.brilevik.hermesdroid.data.model.BotRosterMeta;
import com.brilevik.hermesdroid.data.model.ProfileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The Bots route: one roster card per profile (ProfileCardContent 0, the active one online; a tap
 * opens the bot's screen), loaded by BotsLoadCoroutine 0; a new bot's form (BotCreateCoroutine);
 * a new group of bots (HermesSuspendLambda's group); the gateway's group rooms, each opened as a
 * group chat or watched as a hosted room.
 */
public final class BotsContent {
    private BotsContent() {
    }

    public static void Bots(ComposeRuntime composer) {
        composer.startReplaceGroup(-1668002715);
        BotsViewModel vm = (BotsViewModel) AutomationScreens.viewModel(BotsViewModel.class, BotsViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load();
        }
        BotsUiState state = (BotsUiState) uiState.getValue();
        y24 name = AutomationScreens.rememberState("", composer);
        y24 mission = AutomationScreens.rememberState("", composer);
        y24 role = AutomationScreens.rememberState("", composer);
        y24 groupName = AutomationScreens.rememberState("", composer);
        y24 groupMembers = AutomationScreens.rememberState("", composer);
        if (state.getShowCreateDialog()) {
            AutomationScreens.field("Bot name", (String) name.getValue(), AutomationScreens.onText(name::setValue), composer);
            AutomationScreens.field("Mission", (String) mission.getValue(), AutomationScreens.onText(mission::setValue), composer);
            AutomationScreens.field("Role", (String) role.getValue(), AutomationScreens.onText(role::setValue), composer);
            AutomationScreens.button("Create bot", () -> {
                vm.createBot((String) name.getValue(), (String) mission.getValue(), (String) role.getValue());
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Cancel", () -> {
                vm.setCreateDialogVisible(false);
                return Unit.INSTANCE;
            }, composer);
        } else {
            AutomationScreens.button("New bot", () -> {
                name.setValue("");
                mission.setValue("");
                role.setValue("");
                vm.setCreateDialogVisible(true);
                return Unit.INSTANCE;
            }, composer);
        }
        if (state.getErrorMessage() != null) {
            AppRoot.Text(state.getErrorMessage(), composer);
        }
        AutomationScreens.status(state.isLoading(), state.getError(), composer);
        for (ProfileInfo profile : state.getProfiles()) {
            String profileName = profile.getName();
            composer.startReplaceGroup(profileName.hashCode());
            BotRosterMeta meta = BotRegistry.INSTANCE.meta(profileName);
            RosterEntry entry = new RosterEntry(profile, System.currentTimeMillis(), profileName.equals(state.getActiveProfile()), 0);
            Invalidator.apply(() -> {
                ScreenNavigator.navigateTo(new BotScreenKey(profileName));
                return Unit.INSTANCE;
            }, null, true, null, null, null, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdas.composableLambda(-178767835, new ProfileCardContent(1.0f, entry, profile, meta), composer),
                    composer, 0, 0);
            composer.endGroup(false);
        }
        AutomationScreens.field("Group name", (String) groupName.getValue(), AutomationScreens.onText(groupName::setValue), composer);
        AutomationScreens.field("Members", (String) groupMembers.getValue(), AutomationScreens.onText(groupMembers::setValue), composer);
        AutomationScreens.button("Create group", () -> {
            List<String> members = new ArrayList<>();
            for (String member : ((String) groupMembers.getValue()).split(",")) {
                if (!member.isBlank()) {
                    members.add(member.trim());
                }
            }
            vm.createGroup((String) groupName.getValue(), members);
            return Unit.INSTANCE;
        }, composer);
        List<RosterRoom> rooms = new ArrayList<>(state.getPrimaryItems());
        rooms.addAll(state.getSecondaryItems());
        for (RosterRoom room : rooms) {
            composer.startReplaceGroup(room.roomId.hashCode());
            AppRoot.Text(room.name + ": " + String.join(", ", room.memberNames), composer);
            AutomationScreens.button("Open " + room.name, () -> {
                ScreenNavigator.navigateTo(new GroupChatKey(room.name));
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Watch " + room.name, () -> {
                ScreenNavigator.navigateTo(new HostedRoomKey(room.roomId, room.name, room.memberNames));
                return Unit.INSTANCE;
            }, composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }
}
