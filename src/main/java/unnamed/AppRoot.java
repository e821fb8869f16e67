package unnamed;

import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.KanbanScreen;
import com.brilevik.hermesdroid.LandingScreen;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The main content once the server is reached: ScreenNavigator's back stack, which starts at the
 * landing route. The landing route shows the navigation list of NavScreens; any other route shows
 * its title (and the chat session or kanban task it was opened for) until its screen comes in,
 * with Back where the stack allows it and Home to the list.
 */
public final class AppRoot {
    public static void Content(int changed, ComposeRuntime composer) {
        composer.startReplaceGroup(-1467830517);
        if (ScreenNavigator.backStack == null) {
            ScreenNavigator.backStack = new n44(LandingScreen.INSTANCE);
        }
        n44 stack = ScreenNavigator.backStack;
        // Requests from notifications open their route once, then are cleared.
        Object session = ChatNavigation.hub.pendingSession.getValue();
        if (session != null) {
            ScreenNavigator.sessionState.setValue(session);
            ScreenNavigator.navigateTo(ChatScreen.INSTANCE);
            ChatNavigation.hub.pendingSession.setValue(null);
        }
        // A kanban task stays pending for the kanban screen to open; each new one opens the route once.
        Object task = ChatNavigation.pendingKanbanTask.getValue();
        Object openedTask = composer.rememberedValue();
        if (task != null && task != openedTask) {
            composer.updateRememberedValue(task);
            ScreenNavigator.navigateTo(KanbanScreen.INSTANCE);
        }
        Object top = ot0.G0(stack);
        // Back pops the stack; a lone root (chat or landing) leaves back to the system.
        boolean canGoBack = stack.size() > 1 || !(top.equals(ChatScreen.INSTANCE) || top.equals(LandingScreen.INSTANCE));
        BackHandlers.BackHandler(canGoBack, Action.of(AppRoot::back), composer);
        if (top.equals(LandingScreen.INSTANCE)) {
            composer.startReplaceGroup(-1);
            NavigationList(composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-2);
            Route(top, canGoBack, composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    private static Unit back() {
        ScreenNavigator.resetBackStack();
        return Unit.INSTANCE;
    }

    private static Action navigateTo(Object route) {
        return Action.of(() -> {
            ScreenNavigator.navigateTo((a54) route);
            return Unit.INSTANCE;
        });
    }

    /** Each entry under its group's heading, in the groups' order; entries without a group last. */
    private static void NavigationList(ComposeRuntime composer) {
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
                    Text(group.name(), composer);
                    headed = true;
                }
                Buttons.Button(navigateTo(entry.key), null, true, null, null, null, null, null, new ButtonLabel(entry.title), composer, 0, 4);
            }
        }
    }

    /** The route's title, what it was opened with, and the ways back. */
    private static void Route(Object route, boolean canGoBack, ComposeRuntime composer) {
        if (canGoBack) {
            Buttons.Button(Action.of(AppRoot::back), null, true, null, null, null, null, null, (scope, c, flags) -> {
                Text("Back", (ComposeRuntime) c);
                return Unit.INSTANCE;
            }, composer, 0, 4);
        }
        Buttons.Button(navigateTo(LandingScreen.INSTANCE), null, true, null, null, null, null, null, (scope, c, flags) -> {
            Text("Home", (ComposeRuntime) c);
            return Unit.INSTANCE;
        }, composer, 0, 4);
        String title = route.toString();
        for (Object item : NavScreens.screens) {
            NavEntry entry = (NavEntry) item;
            if (entry.key.equals(route)) {
                title = StringResources.get(entry.title, composer);
            }
        }
        Text(title, composer);
        if (route.equals(ChatScreen.INSTANCE) && ScreenNavigator.sessionState.getValue() != null) {
            Text((String) ScreenNavigator.sessionState.getValue(), composer);
        }
        if (route.equals(KanbanScreen.INSTANCE) && ChatNavigation.pendingKanbanTask.getValue() != null) {
            KanbanTaskTarget task = (KanbanTaskTarget) ChatNavigation.pendingKanbanTask.getValue();
            Text(task.boardId, composer);
            Text(task.taskId, composer);
        }
    }

    private static void Text(String text, ComposeRuntime composer) {
        Texts.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
