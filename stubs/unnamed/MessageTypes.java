// Stand-in for Kotlin's Iterable.toList() copy, and a semantics node's invalidateSemantics; also a
// loader's callback (onStart, onError), which a subclass overrides.
package unnamed;

import java.util.List;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import kotlin.collections.CollectionsKt;

public class MessageTypes {
    /** A loader's callback (LoaderSubscriber's): the load failed. */
    public void onError(Throwable error) {
    }

    /** A loader's callback: the data loaded. */
    public void onStart(Builder data) {
    }

    public static List copyOf(List list) {
        return CollectionsKt.toList(list);
    }

    // The program's own: a stored chat row read as the chat screen's message (ChatMessageRows).
    public static ChatMessage classify(ChatMessage2 msg) {
        return ChatMessageRowsKt.toChatMessage(msg);
    }

    /** The program's own: a saved profile's address for the profile editor, the server in use when it names none. */
    public static String describe(ConnectionProfile profile, String currentServer) {
        return profile.baseUrl == null || profile.baseUrl.isBlank() ? currentServer : profile.baseUrl;
    }

    /** The program's own: the address that a saved profile signs in at, the server in use when it names none. */
    public static String build(ConnectionProfile profile, String currentServer) {
        return describe(profile, currentServer);
    }

    /** The program's own: a busy send mode's label, its name in lower case. */
    public static String label(com.brilevik.hermesdroid.data.model.BusySendMode mode, ComposeRuntime composer) {
        return mode.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** Compose's invalidateSemantics for a semantics node: the stand-in reads no semantics tree, so there is nothing to read again. */
    public static void requestSemantics(ModifierNode node) {
    }
}
