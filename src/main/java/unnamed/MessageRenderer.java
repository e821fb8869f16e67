package unnamed;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;

/**
 * One row of the chat: who sent it (when given), its text, and for a send not yet taken by the
 * server its delivery state.
 */
public final class MessageRenderer {
    /** What builds a message's content from its details and items. */
    public final ContentBuilder builder;

    public MessageRenderer(ContentBuilder builder) {
        this.builder = builder;
    }

    public static void render(ChatMessage message, String sender, boolean isOutgoing, jb2 onRetry, jb2 onCopy, String timestamp, String label, jb2 onOpen, boolean isExpanded, boolean isSelected, PendingSendState sendState, ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(message.getId().hashCode());
        if (sender != null) {
            text(sender, composer);
        }
        text(message.getContent(), composer);
        if (sendState != null) {
            text(sendState.name().toLowerCase(java.util.Locale.ROOT), composer);
        }
        composer.endGroup(false);
    }

    private static void text(String text, ComposeRuntime composer) {
        Texts.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
