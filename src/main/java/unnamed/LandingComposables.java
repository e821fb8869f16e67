package unnamed;

import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.R;

import java.util.ArrayList;
import java.util.List;

/** The landing route's content. */
public final class LandingComposables {
    /**
     * The navigation list: each NavScreens entry under its group's heading, in the groups' order,
     * entries without a group last. Chat opens through onOpenChat; with no server set, "Set up
     * server" leads to onSetUpServer. Back twice leaves the app.
     */
    public static void landing(ValueSupplier2 onOpenChat, UiModifier modifier, ValueSupplier2 onSetUpServer, ComposeRuntime composer,
            int changed) {
        composer.startReplaceGroup(-1467830518);
        // Back here leaves the app when pressed twice within two seconds; the first press shows the message (ActionDispatcher 13).
        Object lastPress = composer.rememberedValue();
        if (lastPress == ComposeSentinels.EMPTY) {
            lastPress = new LongValueHolder(0L);
            composer.updateRememberedValue(lastPress);
        }
        BackHandlers.BackHandler(true, Action.of(new ActionDispatcher(composer.host.getContext(), "Press Back again to leave", lastPress, 13)), composer);
        if (AppGraph.settings().snapshot().endpoint.isEmpty()) {
            Buttons.Button(Action.of(onSetUpServer), null, true, null, null, null, null, null, new ButtonLabel(R.string.connect_action_continue),
                    composer, 0, 4);
        }
        List<ScreenGroup> groups = new ArrayList<>(List.of(ScreenGroup.values()));
        groups.add(null);
        for (ScreenGroup group : groups) {
            boolean headed = group == null;
            for (Object item : NavScreens.screens) {
                NavEntry entry = (NavEntry) item;
                if (entry.group != group) {
                    continue;
                }
                if (!headed) {
                    AppRoot.Text(group.name(), composer);
                    headed = true;
                }
                Action open = entry.key.equals(ChatScreen.INSTANCE) ? Action.of(onOpenChat) : AppRoot.navigateTo(entry.key);
                Buttons.Button(open, null, true, null, null, null, null, null, new ButtonLabel(entry.title), composer, 0, 4);
            }
        }
        composer.endGroup(false);
    }
}
