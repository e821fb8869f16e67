/*
 * Maps one input object to a result through a switch on kind, so a single class serves as many
 * small one-argument functions over unrelated types. Each branch casts obj to the type it expects,
 * so an argument of another type throws ClassCastException. A branch either reads a value such as
 * a name, id, URI or row id, tests a condition and returns a Boolean, runs a side effect and
 * returns Unit, or returns a modified copy of a PendingMessage. Several kinds behave alike: 2 and
 * 3, 11 and 12, 14 and 15, 21, 23, 24 and 26, and 28 with the default.
 */
package unnamed;

import android.app.Application;

import com.brilevik.hermesdroid.data.model.Attachment;
import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.McpCatalogEntry;
import com.brilevik.hermesdroid.data.model.MessagingPlatform;
import com.brilevik.hermesdroid.data.model.PluginCatalogEntry;
import com.brilevik.hermesdroid.data.model.SessionTimelineEntry;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;

public final class CaseMapper implements Action {

    /**
     * Fixed at construction; any value outside 0 to 28 falls through to the default branch, which
     * behaves exactly like 28.
     */
    public final int kind;

    public CaseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((PluginCatalogEntry) obj).getName();
            case 1:
                // The result combines the literal prefix catalog: with the entry name, which keeps
                // catalog ids apart from plain plugin names returned by kind 0.
                return StringUtils2.concat("catalog:", ((McpCatalogEntry) obj).getName());
            case 2:
                Transaction transaction = (Transaction) obj;
                // The result of getClass is never used; its effect is a NullPointerException when
                // obj is null, and the same pattern recurs in most later branches.
                transaction.getClass();
                // Kind 3 below makes the identical call with 0, so the two kinds are
                // interchangeable.
                TransactionHelper.update(transaction, 0);
                return Unit.INSTANCE;
            case 3:
                Transaction transaction2 = (Transaction) obj;
                transaction2.getClass();
                TransactionHelper.update(transaction2, 0);
                return Unit.INSTANCE;
            case 4:
                ((CoroutineScopeHolder) obj).getClass();
                return new SimpleModel();
            case 5:
                MessagingPlatform platform = (MessagingPlatform) obj;
                platform.getClass();
                return platform.getId();
            case 6:
                CoroutineScopeHolder context = (CoroutineScopeHolder) obj;
                context.getClass();
                // When no Application is stored under ApplicationKey.APPLICATION, the error is
                // reported and null is returned, provided reportError returns normally.
                Application app = (Application) context.get(ApplicationKey.APPLICATION);
                if (app != null) {
                    return new AppContextHolder(app);
                }
                ErrorReporter.reportError("Application not available");
                return null;
            case 7:
                // Kinds 7 and 8 return their argument unchanged after a null check; for the
                // Integer it is the intValue unboxing that throws on null.
                String address = (String) obj;
                address.getClass();
                return address;
            case 8:
                Integer number = (Integer) obj;
                number.intValue();
                return number;
            case 9:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 10:
                List list = (List) obj;
                list.getClass();
                ListRegistry registry = ListRegistry.INSTANCE;
                ListRegistry.submit(list);
                return Unit.INSTANCE;
            case 11:
                ((ChannelFlags) obj).enabled = true;
                return Unit.INSTANCE;
            case 12:
                ChannelFlags channelFlags = (ChannelFlags) obj;
                channelFlags.getClass();
                channelFlags.enabled = true;
                return Unit.INSTANCE;
            case 13:
                ChatMessage message = (ChatMessage) obj;
                message.getClass();
                // Short-circuit evaluation means findReference runs only for user-role messages;
                // any other role gives false at once.
                return Boolean.valueOf(message.getRole() == MessageRole.USER && MessageExtensions.findReference(message) != null);
            case 14:
                PendingMessage pendingMessage = (PendingMessage) obj;
                pendingMessage.getClass();
                // True when the status is SENDING, ACCEPTED or UNKNOWN and false for any other
                // status; kind 15 repeats the same test.
                return Boolean.valueOf(Sets.of(new MessageStatus[]{MessageStatus.SENDING, MessageStatus.ACCEPTED, MessageStatus.UNKNOWN}).contains(pendingMessage.status));
            case 15:
                PendingMessage clientId = (PendingMessage) obj;
                clientId.getClass();
                return Boolean.valueOf(Sets.of(new MessageStatus[]{MessageStatus.SENDING, MessageStatus.ACCEPTED, MessageStatus.UNKNOWN}).contains(clientId.status));
            case 16:
                SessionTimelineEntry sessionTimelineEntry = (SessionTimelineEntry) obj;
                sessionTimelineEntry.getClass();
                return sessionTimelineEntry.getRow_id();
            case 17:
                ChatMessage msg = (ChatMessage) obj;
                msg.getClass();
                // True for user-role messages that isSpecialMessage does not flag;
                // isSpecialMessage is called only for user messages.
                return Boolean.valueOf(msg.getRole() == MessageRole.USER && !ChatMessageReconciler.isSpecialMessage(msg));
            case 18:
                ChatMessage message2 = (ChatMessage) obj;
                message2.getClass();
                return message2.getServerRowId();
            case 19:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                // The value must be a JsonElement; a key "mode" yields "mode=" followed by the
                // canonical key of its JSON value.
                String canonical = ChatMessageReconciler.canonicalKey((JsonElement) entry.getValue());
                return key + "=" + canonical;
            case 20:
                JsonElement it = (JsonElement) obj;
                it.getClass();
                return ChatMessageReconciler.canonicalKey(it);
            case 21:
                PendingMessage pendingMessage2 = (PendingMessage) obj;
                pendingMessage2.getClass();
                // Returns a copy set to BusySendMode.QUEUE with status QUEUED; kinds 23, 24 and 26
                // build exactly the same copy.
                return PendingMessage.copy(pendingMessage2, null, BusySendMode.QUEUE, MessageStatus.QUEUED, 0, false, null, false, null, 16287);
            case 22:
                PendingMessage pendingMessage3 = (PendingMessage) obj;
                pendingMessage3.getClass();
                // Gives no mode or status and passes true in the boolean slot where the queue
                // kinds pass false, with a different trailing number.
                return PendingMessage.copy(pendingMessage3, null, null, null, 0, false, null, true, null, 12287);
            case 23:
                PendingMessage pendingMessage4 = (PendingMessage) obj;
                pendingMessage4.getClass();
                MessageStatus queued = MessageStatus.QUEUED;
                return PendingMessage.copy(pendingMessage4, null, BusySendMode.QUEUE, queued, 0, false, null, false, null, 16287);
            case 24:
                PendingMessage pendingMessage5 = (PendingMessage) obj;
                pendingMessage5.getClass();
                MessageStatus queued2 = MessageStatus.QUEUED;
                return PendingMessage.copy(pendingMessage5, null, BusySendMode.QUEUE, queued2, 0, false, null, false, null, 16287);
            case 25:
                Attachment attachment = (Attachment) obj;
                attachment.getClass();
                return attachment.getUri();
            case 26:
                PendingMessage pendingMessage6 = (PendingMessage) obj;
                pendingMessage6.getClass();
                return PendingMessage.copy(pendingMessage6, null, BusySendMode.QUEUE, MessageStatus.QUEUED, 0, false, null, false, null, 16287);
            case 27:
                PendingMessage pendingMessage7 = (PendingMessage) obj;
                pendingMessage7.getClass();
                // Same argument pattern as 28 except for the trailing number.
                return PendingMessage.copy(pendingMessage7, null, null, null, 0, false, null, false, null, 14335);
            case 28:
                // Kind 28 and the default have no getClass call of their own before copy.
                return PendingMessage.copy((PendingMessage) obj, null, null, null, 0, false, null, false, null, 8191);
            default:
                return PendingMessage.copy((PendingMessage) obj, null, null, null, 0, false, null, false, null, 8191);
        }
    }
}
