package unnamed;

import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.KanbanScreen;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The main content once the server is reached: the navigation list of NavScreens, and the routes
 * opened from it on a back stack, each shown by its title until its screen comes in.
 */
public final class AppRoot {
    /** Remembered between runs: the routes opened above the list, and the chat session and kanban task they show. */
    private static final class Navigation {
        final StateHolder backStack = States.mutable(List.of());
        final StateHolder session = States.mutable(null);
        final StateHolder task = States.mutable(null);

        List<Object> stack() {
            return (List<Object>) backStack.getValue();
        }

        void open(Object route) {
            List<Object> stack = new ArrayList<>(stack());
            if (stack.isEmpty() || !stack.get(stack.size() - 1).equals(route)) {
                stack.add(route);
                backStack.setValue(stack);
            }
        }

        Unit back() {
            List<Object> stack = stack();
            if (!stack.isEmpty()) {
                backStack.setValue(new ArrayList<>(stack.subList(0, stack.size() - 1)));
            }
            return Unit.INSTANCE;
        }
    }

    public static void Content(int changed, ComposeRuntime composer) {
        composer.startReplaceGroup(-1467830517);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            remembered = new Navigation();
            composer.updateRememberedValue(remembered);
        }
        Navigation nav = (Navigation) remembered;
        // Requests from notifications open their route once, then are cleared.
        Object session = ChatNavigation.hub.pendingSession.getValue();
        if (session != null) {
            nav.session.setValue(session);
            nav.open(ChatScreen.INSTANCE);
            ChatNavigation.hub.pendingSession.setValue(null);
        }
        Object task = ChatNavigation.pendingKanbanTask.getValue();
        if (task != null) {
            nav.task.setValue(task);
            nav.open(KanbanScreen.INSTANCE);
            ChatNavigation.pendingKanbanTask.setValue(null);
        }
        List<Object> stack = nav.stack();
        BackHandlers.BackHandler(!stack.isEmpty(), nav::back, composer);
        if (stack.isEmpty()) {
            composer.startReplaceGroup(-1);
            NavigationList(nav, composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-2);
            Route(nav, stack.get(stack.size() - 1), composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /** Each entry under its group's heading, in the groups' order; entries without a group last. */
    private static void NavigationList(Navigation nav, ComposeRuntime composer) {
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
                Buttons.Button(() -> {
                    nav.open(entry.key);
                    return Unit.INSTANCE;
                }, null, true, null, null, null, null, null, new ButtonLabel(entry.title), composer, 0, 4);
            }
        }
    }

    /** The route's title, what it was opened with, and a way back. */
    private static void Route(Navigation nav, Object route, ComposeRuntime composer) {
        Buttons.Button(nav::back, null, true, null, null, null, null, null, (scope, c, flags) -> {
            Text("Back", (ComposeRuntime) c);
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
        if (route.equals(ChatScreen.INSTANCE) && nav.session.getValue() != null) {
            Text((String) nav.session.getValue(), composer);
        }
        if (route.equals(KanbanScreen.INSTANCE) && nav.task.getValue() != null) {
            KanbanTaskTarget task = (KanbanTaskTarget) nav.task.getValue();
            Text(task.boardId, composer);
            Text(task.taskId, composer);
        }
    }

    private static void Text(String text, ComposeRuntime composer) {
        Texts.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
