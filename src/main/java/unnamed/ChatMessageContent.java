/*
 * Captures a ChatMessage with its display values, callbacks and send state, and when invoked with
 * a composer passes them all unchanged to MessageRenderer.render together with flags derived from
 * changedFlags. The second argument is only cast to Integer and its value is ignored; the call
 * returns dt6.a.
 */
package unnamed;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;

public final class ChatMessageContent implements xb2 {
    public final ChatMessage message;
    public final String sender;
    public final boolean isOutgoing;
    public final jb2 onRetry;
    public final jb2 onCopy;
    public final String timestamp;
    public final String label;
    public final jb2 onOpen;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final PendingSendState sendState;
    /**
     * Changed-flag bits from the caller; bit 0 is forced on before each render call.
     */
    public final int changedFlags;

    public ChatMessageContent(ChatMessage chatMessage, String string, boolean bl, jb2 callback, jb2 callback2, String string2, String string3, jb2 callback3, boolean bl2, boolean bl3, PendingSendState sendStatus, int n) {
        this.message = chatMessage;
        this.sender = string;
        this.isOutgoing = bl;
        this.onRetry = callback;
        this.onCopy = callback2;
        this.timestamp = string2;
        this.label = string3;
        this.onOpen = callback3;
        this.isExpanded = bl2;
        this.isSelected = bl3;
        this.sendState = sendStatus;
        this.changedFlags = n;
    }

    @Override
    public final Object n(Object object, Object object2) {
        sc2 composer = (sc2) object;
        ((Integer) object2).getClass();
        // For changedFlags = 4 the value given to wn3.a0 is 5, while an already odd value such as
        // 7 stays 7.
        int flags = wn3.a0(this.changedFlags | 1);
        MessageRenderer.render(this.message, this.sender, this.isOutgoing, this.onRetry, this.onCopy, this.timestamp, this.label, this.onOpen, this.isExpanded, this.isSelected, this.sendState, composer, flags);
        return dt6.a;
    }
}
