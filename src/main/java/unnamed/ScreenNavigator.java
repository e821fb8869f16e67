/*
 * Drives screen changes over a shared static back stack and holds observable states for chat
 * requests and a screen to come back to. navigateTo and resetBackStack change nothing while
 * backStack is null. showMessage builds a ChatRequest, switches to chat through navigateTo, and
 * only afterwards records the screen to return to, because navigateTo clears that pending state.
 */
package unnamed;

import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.LandingScreen;

import java.util.Collection;
import java.util.Iterator;

public final class ScreenNavigator {
    public static n44 backStack;
    public static long messageCounter;
    public static long pendingId;
    public static final ei4 messageState = xn3.U(null);
    public static final ei4 currentScreenState = xn3.U(null);
    public static final ei4 sessionState = xn3.U(null);
    public static final ei4 pendingScreenState = xn3.U(null);

    /**
     * Returns early when ot0.G0 of the stack already equals the target. Chat or landing replace
     * the whole stack. A registered screen gets a two-entry stack: landing if ot0.A0 of the stack
     * equals LandingScreen, otherwise chat, then the target. An unregistered screen is added with
     * c without clearing.
     */
    public static void navigateTo(a54 a54Var) {
        n44 n44Var = backStack;
        if (n44Var != null) {
            pendingScreenState.setValue(null);
            if (uw2.F(ot0.G0(n44Var), a54Var)) {
                return;
            }
            ChatScreen chatScreen = ChatScreen.INSTANCE;
            LandingScreen landingScreen = LandingScreen.INSTANCE;
            if (a54Var.equals(chatScreen)) {
                n44Var.clear();
                n44Var.c(chatScreen);
            } else if (a54Var.equals(landingScreen)) {
                n44Var.clear();
                n44Var.c(landingScreen);
            } else if (isRegisteredScreen(a54Var)) {
                a54 a54Var2 = uw2.F(ot0.A0(n44Var), landingScreen) ? landingScreen : chatScreen;
                n44Var.clear();
                n44Var.c(a54Var2);
                n44Var.c(a54Var);
            } else {
                n44Var.c(a54Var);
            }
        }
    }

    /**
     * With more than one entry, tt0.r0 is applied. A single entry other than chat or landing is
     * replaced by chat. An empty stack, or a lone chat or landing entry, is left as it is.
     */
    public static void resetBackStack() {
        ChatScreen chatScreen = ChatScreen.INSTANCE;
        n44 n44Var = backStack;
        if (n44Var != null) {
            b06 b06Var = n44Var.m;
            if (b06Var.size() > 1) {
                tt0.r0(n44Var);
            } else if (b06Var.size() != 1 || uw2.F(ot0.G0(n44Var), chatScreen) || uw2.F(ot0.G0(n44Var), LandingScreen.INSTANCE)) {
            } else {
                n44Var.clear();
                n44Var.c(chatScreen);
            }
        }
    }

    /**
     * ChatScreen counts as registered without a lookup. Any other screen must match the key of
     * some ScreenEntry in NavScreens.screens, and an empty collection returns false at once.
     */
    public static boolean isRegisteredScreen(a54 a54Var) {
        if (a54Var.equals(ChatScreen.INSTANCE)) {
            return true;
        }
        Iterable screens = (Iterable) NavScreens.screens;
        if (screens instanceof Collection && ((Collection) screens).isEmpty()) {
            return false;
        }
        Iterator iterator = screens.iterator();
        while (iterator.hasNext()) {
            if (uw2.F(((ScreenEntry) iterator.next()).key, a54Var)) {
                return true;
            }
        }
        return false;
    }

    public static void showMessage(String str, boolean autoSend, boolean returnToCurrent) {
        if (h56.L0(str)) {
            return;
        }
        a54 a54Var = null;
        // Remembers the screen from ot0.G0 only when returnToCurrent is set and that screen is
        // registered and is not chat. In every other case the pending value stays null.
        if (returnToCurrent) {
            n44 n44Var = backStack;
            if (n44Var != null) {
                a54 a54Var2 = (a54) ot0.G0(n44Var);
                if (a54Var2 != null && !a54Var2.equals(ChatScreen.INSTANCE) && isRegisteredScreen(a54Var2)) {
                    a54Var = a54Var2;
                }
            }
        }
        // The counter is bumped before the request is built, so each ChatRequest gets a new id: 1
        // on the first call, 2 on the next.
        long j = messageCounter + 1;
        messageCounter = j;
        messageState.setValue(new ChatRequest(autoSend, j, str));
        navigateTo(ChatScreen.INSTANCE);
        // Set after navigateTo, because navigateTo clears pendingScreenState. Setting it first
        // would lose the value.
        pendingScreenState.setValue(a54Var);
    }
}
