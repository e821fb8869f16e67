/*
 * Runs one of thirteen coroutine bodies, chosen by caseId from 0 to 12, with 12 taking the default
 * branch; each body works on the four untyped slots owner, helper, firstValue and secondValue. A
 * constructor fixes caseId and fills the slots. invoke calls create to get a fresh instance bound
 * to the new continuation, then runs invokeSuspend on it. create copies the slots across and, for
 * cases 5, 8, 10 and 12, also stores the receiver in a slot. The bodies send prompt answers as
 * remote requests, react to a connection change, run a bound SQL statement, re-locate a chat list
 * item, requeue a pending message, run an action, set UI state, launch child coroutines, switch
 * rooms and save a file.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.ProjectLaunchKt;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

// Several suspend lambdas merged into one class; caseId selects the body.
public final class RemoteActionCoroutine extends CompletionFirstLambda implements Function2 {
   /**
    * Chooses the body in invoke, create and invokeSuspend. It is final, so a copy made by create
    * keeps the case it was built with. Values 0 to 11 have their own branch and 12 falls to the
    * default branch.
    */
   public final int caseId;
   /**
    * Main context object for each case: a prompt in 0 to 3, the chat model in 4, the SQLite
    * connection in 5, a line list in 6, a pending-message holder in 7, state holders in 8 and 9, a
    * scroll source in 10, the room model in 11 and the Android Context in 12. It is not final
    * because create sets it from the receiver in case 5.
    */
   public Object owner;
   /**
    * Second collaborator for each case: the request sender in 0 to 3, a sync context in 4 and 6,
    * the id list in 5, a session snapshot in 7, state holders in 8 and 9, a reset source in 10,
    * the member list in 11 and the file source in 12.
    */
   public final Object helper;
   /**
    * Holds the session id in 0 to 3, a draft message in 4, the SQL text in 5, the anchor in 6, the
    * chat model in 7, a string in 9, the room id in 11 and the file name in 12. In 8 and 10,
    * create stores the coroutine scope here.
    */
   public Object firstValue;
   /**
    * Holds the answer in 0 to 3, the connection status in 4, the first bound text in 5, the
    * message list in 6, the session entry in 7, the action sink in 8, a state holder in 9, the
    * list state holder in 10 and the room name in 11. In 12 it holds the scope that create stores.
    */
   public Object secondValue;

      /**
       * Case 11 constructor: the room id, its name and the member list used when a new room's
       * state is built.
       */
      public RemoteActionCoroutine(RoomSyncViewModel model, String roomId, String roomName, List memberNames, Continuation continuation) {
          super(2, continuation);
          caseId = 11;
          this.owner = model;
          firstValue = roomId;
          secondValue = roomName;
          this.helper = memberNames;
      }

      /**
       * Every branch builds a fresh instance through create with the receiver and continuation,
       * then runs its body once with Unit as the resume value. Cases 7, 8 and the default return
       * the body's result, which is a Boolean or the saved file result; all other cases drop it
       * and return Unit. Case 5 casts the receiver to SQLiteConnection rather than CoroutineScope.
       */
      @Override
    public final Object invoke(Object receiver, Object continuation) {
         int caseId = this.caseId;
         Object unit = Unit.INSTANCE;
         switch(caseId) {
         case 0: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
             return unit;
         }
         case 1: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
             return unit;
         }
         case 2: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
             return unit;
         }
         case 3: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
             return unit;
         }
         case 4: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
             return unit;
         }
         case 5: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (SQLiteConnection)receiver);
             coroutine.invokeSuspend(unit);
             return unit;
         }
         case 6: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
             coroutine.invokeSuspend(unit);
             return unit;
         }
         case 7: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
             Object value = coroutine.invokeSuspend(unit);
             return value;
         }
         case 8: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
             Object value = coroutine.invokeSuspend(unit);
             return value;
         }
         case 9: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
             coroutine.invokeSuspend(unit);
             return unit;
         }
         case 10: {
             RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
             coroutine.invokeSuspend(unit);
             return unit;
         }
         case 11: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            RemoteActionCoroutine coroutine = (RemoteActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)receiver);
            Object value = coroutine.invokeSuspend(unit);
            return value;
         }
         }
    }

      /**
       * Copies the current slots into a new instance tied to the given continuation, so each run
       * starts from the values the constructor stored. In cases 5, 8, 10 and the default, the
       * receiver passed as value is also kept, in owner, firstValue, firstValue and secondValue
       * respectively. The bodies then read it as the connection or the scope.
       */
      @Override
    public final Continuation create(Continuation continuation, Object value) {
      RemoteActionCoroutine coroutine;
      switch (this.caseId) {
         case 0:
            // Cases 0 to 3 differ only in the prompt type cast for owner and the case number
            // passed on.
            coroutine = new RemoteActionCoroutine((String)firstValue, (String)secondValue, (SecretPrompt)owner, (RequestSender)this.helper, continuation, 0);
            return coroutine;
         case 1:
            coroutine = new RemoteActionCoroutine((String)firstValue, (String)secondValue, (SudoPrompt)owner, (RequestSender)this.helper, continuation, 1);
             return coroutine;
         case 2:
            coroutine = new RemoteActionCoroutine((String)firstValue, (String)secondValue, (VaultCodePrompt)owner, (RequestSender)this.helper, continuation, 2);
            return coroutine;
         case 3:
             coroutine = new RemoteActionCoroutine((String)firstValue, (String)secondValue, (VaultUnlockPrompt)owner, (RequestSender)this.helper, continuation, 3);
             return coroutine;
         case 4:
             // The case 4 constructor sets caseId itself, as do the constructors for cases 5, 11
             // and 12.
             coroutine = new RemoteActionCoroutine((ConnectionStatus)secondValue, (ChatViewModel)owner, (String)firstValue, (SyncContext)this.helper, continuation);
             return coroutine;
         case 5:
            coroutine = new RemoteActionCoroutine((String)firstValue, (String)secondValue, (ArrayList)this.helper, continuation);
             coroutine.owner = value;
             return coroutine;
         case 6:
             coroutine = new RemoteActionCoroutine((ScrollAnchor)firstValue, (List)secondValue, (List)owner, (SyncContext)this.helper, continuation, 6);
             return coroutine;
         case 7:
             coroutine = new RemoteActionCoroutine((ChatViewModel)firstValue, (SessionEntry)secondValue, (ObjectRef)owner, (SessionSnapshot)this.helper, continuation, 7);
             return coroutine;
         case 8:
             coroutine = new RemoteActionCoroutine((ActionSink)secondValue, (MutableState)owner, (MutableState)this.helper, continuation, 8);
             coroutine.firstValue = value;
             return coroutine;
         case 9:
             coroutine = new RemoteActionCoroutine((String)firstValue, (MutableState)secondValue, (MutableState)owner, (MutableState)this.helper, continuation, 9);
             return coroutine;
         case 10:
             coroutine = new RemoteActionCoroutine((ListStateHolder)secondValue, (ScrollSource)owner, (ResetSource)this.helper, continuation, 10);
             coroutine.firstValue = value;
             return coroutine;
         case 11:
            coroutine = new RemoteActionCoroutine((RoomSyncViewModel)owner, (String)firstValue, (String)secondValue, (List)this.helper, continuation);
            return coroutine;
         default:
            coroutine = new RemoteActionCoroutine((Context)owner, (FileSource)this.helper, (String)firstValue, continuation);
             coroutine.secondValue = value;
             return coroutine;
    }
    }

      /**
       * Runs the body for caseId against the slots filled by create. Branch 8 and the default
       * catch failures themselves and turn them into a Boolean or null. In every other branch, a
       * throwable leaves through the outer catch unchanged.
       */
      @Override
    public final Object invokeSuspend(Object result) {
          try {
             int caseId = this.caseId;
             Object unit = Unit.INSTANCE;
             switch (caseId) {
                 case 0: {
                     wn3.X(result);
                     // The payload starts with the session id and the answer under "value". Cases
                     // 1 to 3 use "password", "code" and "password" for the same answer, and each
                     // sends under its own method name.
                     Pair[] value = new Pair[2];
                     String sessionId = (String) firstValue;
                     value[0] = new Pair("session_id", sessionId);
                     String answer = (String) secondValue;
                     value[1] = new Pair("value", answer);
                     LinkedHashMap payload = pn3.i0(value);
                     SecretPrompt prompt = (SecretPrompt) owner;
                     String requestId = prompt.requestId;
                     // request_id is added only when the prompt carries one, so a prompt without
                     // it sends a two-entry payload.
                     if (requestId != null) {
                         payload.put("request_id", requestId);
                     }
                     RequestSender sender = (RequestSender) this.helper;
                     String source = prompt.sourceId;
                     // params is wrapped in a JsonObject only after the call below, so whatever
                     // that call leaves in it is sent alongside the payload.
                     LinkedHashMap params = new LinkedHashMap<>();
                     JsonElement elem = (JsonElement) gy0.g(answer, params, "value");
                     // The sender receives the prompt's source id, the params object, the method
                     // name and the payload, in that order.
                     RequestSender.send(sender, source, new JsonObject(params), "secret.respond", payload);
                     return unit;
                 }
                 case 1: {
                     wn3.X(result);
                     Pair[] value = new Pair[2];
                     String sessionId = (String) firstValue;
                     value[0] = new Pair("session_id", sessionId);
                     String answer = (String) secondValue;
                     value[1] = new Pair("password", answer);
                     LinkedHashMap payload = pn3.i0(value);
                     SudoPrompt prompt = (SudoPrompt) owner;
                     String requestId = prompt.requestId;
                     if (requestId != null) {
                         payload.put("request_id", requestId);
                     }
                     RequestSender sender = (RequestSender) this.helper;
                     String source = prompt.sourceId;
                     LinkedHashMap params = new LinkedHashMap<>();
                     JsonElement elem = (JsonElement) gy0.g(answer, params, "value");
                     RequestSender.send(sender, source, new JsonObject(params), "sudo.respond", payload);
                     return unit;
                 }
                 // Same steps as the secret prompt branch; only the answer key "code" and the
                 // method name differ.
                 case 2: {
                     wn3.X(result);
                     Pair[] value = new Pair[2];
                     String sessionId = (String) firstValue;
                     value[0] = new Pair("session_id", sessionId);
                     String answer = (String) secondValue;
                     value[1] = new Pair("code", answer);
                     LinkedHashMap payload = pn3.i0(value);
                     VaultCodePrompt prompt = (VaultCodePrompt) owner;
                     String requestId = prompt.requestId;
                     if (requestId != null) {
                         payload.put("request_id", requestId);
                     }
                     RequestSender sender = (RequestSender) this.helper;
                     String source = prompt.sourceId;
                     LinkedHashMap params = new LinkedHashMap<>();
                     JsonElement elem = (JsonElement) gy0.g(answer, params, "value");
                     RequestSender.send(sender, source, new JsonObject(params), "vault.code.respond", payload);
                     return unit;
                 }
                 case 3: {
                     wn3.X(result);
                     Pair[] value = new Pair[2];
                     String sessionId = (String) firstValue;
                     value[0] = new Pair("session_id", sessionId);
                     String answer = (String) secondValue;
                     value[1] = new Pair("password", answer);
                     LinkedHashMap payload = pn3.i0(value);
                     VaultUnlockPrompt prompt = (VaultUnlockPrompt) owner;
                     String requestId = prompt.requestId;
                     if (requestId != null) {
                         payload.put("request_id", requestId);
                     }
                     RequestSender sender = (RequestSender) this.helper;
                     String source = prompt.sourceId;
                     LinkedHashMap params = new LinkedHashMap<>();
                     JsonElement elem = (JsonElement) gy0.g(answer, params, "value");
                     RequestSender.send(sender, source, new JsonObject(params), "vault.unlock.respond", payload);
                     return unit;
                 }
                 case 4: {
                     ChatViewModel chat = (ChatViewModel) owner;
                     wn3.X(result);
                     // Nothing happens unless the status is CONNECTED. Any other status leaves
                     // both navigator states untouched for a later run.
                     if ((ConnectionStatus) secondValue == ConnectionStatus.CONNECTED) {
                         BackStack backStack = ScreenNavigator.backStack;
                         ei4 currentScreenState = ScreenNavigator.currentScreenState;
                         ProjectScreenRequest topScreen = (ProjectScreenRequest) currentScreenState.getValue();
                         // Each stored request is read and then cleared, so this run consumes it
                         // even when it is not used below.
                         currentScreenState.setValue(null);
                         ei4 messageState = ScreenNavigator.messageState;
                         PendingChatRequest pending = (PendingChatRequest) messageState.getValue();
                         messageState.setValue(null);
                         // A pending screen request wins. In that case the pending message is
                         // dropped and the draft is not sent.
                         if (topScreen != null) {
                             ProjectInfo project = null;
                             ProjectInfo candidate = topScreen.project;
                             // Only projects with a launch directory are opened
                             if (candidate != null && ProjectLaunchKt.getLaunchCwd(candidate) != null) {
                                 project = candidate;
                             }
                             // project stays null when the request has no project or the project
                             // has no launch directory.
                             ChatViewModel.startSession(chat, project, 1);
                         } else {
                             String initialMessage;
                             // The pending message takes precedence over the draft in firstValue.
                             // The draft is used when there is no pending request or its message
                             // is null.
                             if (pending == null || (initialMessage = pending.message) == null) {
                                 initialMessage = (String) firstValue;
                             }
                             // A null message, or one for which h56.L0 returns true, is not sent.
                             if (initialMessage != null && !h56.L0(initialMessage)) {
                                 chat.sendMessage(initialMessage);
                             }
                             // Sync is deactivated only when a pending request exists and asks for
                             // it, and only on this path.
                             if (pending != null && pending.deactivateSync) {
                                 SyncContext reattachDrain = (SyncContext) this.helper;
                                 reattachDrain.setActive(false);
                             }
                         }
                     }
                     return unit;
                 }
                 case 5: {
                     SQLiteConnection db = (SQLiteConnection) owner;
                     wn3.X(result);
                     // The connection comes from the receiver via create. The statement is closed
                     // in finally, so it is released even when binding or step throws.
                     SQLiteStatement stmt = db.prepare((String) firstValue);
                     try {
                         // Parameter indexes start at 1, so this text takes the first placeholder.
                         stmt.bindText(1, (String) secondValue);
                         ArrayList ids = (ArrayList) this.helper;
                         // The remaining ids are bound from the second parameter on
                         int count = 1;
                         for (Object s : ids) {
                             count++;
                             // For ids [a, b], this binds a at index 2 and b at index 3, matching
                             // a statement with three placeholders.
                             stmt.bindText(count, (String) s);
                         }
                         // A single step runs the statement; no rows are read back.
                         stmt.step();
                     } finally {
                         stmt.close();
                     }
                     return unit;
                 }
                 case 6: {
                     List messages = (List) secondValue;
                     wn3.X(result);
                     ScrollAnchor anchor = (ScrollAnchor) firstValue;
                     int replacedIndex = anchor.getPosition();
                     // The anchor is used only when active and when its position indexes
                     // messageIndices. For example, position 2 with three indices passes, but
                     // position 3 fails and the branch returns Unit.
                     if (anchor.isActive() && replacedIndex >= 0 && replacedIndex < ((Collection) anchor.getMessageIndices()).size()) {
                         int vmIndex = ((Number) anchor.getMessageIndices().get(replacedIndex)).intValue();
                         ChatMessage vmMsg = (ChatMessage) ot0.B0(vmIndex, messages);
                         // The mapped message must exist and carry the anchor's message id;
                         // otherwise nothing changes.
                         if (vmMsg != null && uw2.F(vmMsg.getId(), anchor.getMessageId())) {
                             SegmentKind replacedKind = (SegmentKind) ot0.B0(replacedIndex, anchor.getKinds());
                             if (replacedKind != null) {
                                 List offsets = anchor.getOffsets();
                                 // Takes the offset at the same position, or 0 when the offsets
                                 // list is shorter than that position.
                                 int referencedLen = ((Number) (replacedIndex >= 0 && replacedIndex < offsets.size() ? offsets.get(replacedIndex) : new Integer(0))).intValue();
                                 List lines = (List) owner;
                                 ChatMessage current = (ChatMessage) ot0.B0(vmIndex, messages);
                                 Integer itemIndex;
                                 if (current != null) {
                                     int ordinal = replacedKind.ordinal();
                                     String key;
                                     // Kind ordinal 0 maps to "user" or "prose" by role, 1 to
                                     // "reasoning" and 2 to "tool". Any other ordinal calls qc1.a
                                     // and returns null.
                                     if (ordinal != 0) {
                                         if (ordinal != 1) {
                                             if (ordinal != 2) {
                                                 qc1.a();
                                                 return null;
                                             }
                                             key = "tool";
                                         } else {
                                             key = "reasoning";
                                         }
                                     } else {
                                         key = current.getRole() == MessageRole.USER ? "user" : "prose";
                                     }
                                     bi3 keys = ChatListKeys.itemKeys(lines);
                                     // Item keys are the kind and the message id joined by a dash,
                                     // such as "tool-" followed by the id. A negative index means
                                     // no such item.
                                     int found = keys.indexOf(key + "-" + current.getId());
                                     Number itemOffset = found;
                                     if (found < 0) {
                                         itemOffset = null;
                                     }
                                     if (itemOffset != null) {
                                         itemIndex = itemOffset.intValue();
                                     } else if (replacedKind == SegmentKind.REASONING) {
                                         // Reasoning falls back to the prose item of the same message
                                         int proseIndex = keys.indexOf("prose-" + current.getId());
                                         itemIndex = proseIndex;
                                         if (proseIndex < 0) {
                                             itemIndex = null;
                                         }
                                     } else {
                                         itemIndex = null;
                                     }
                                 } else {
                                     itemIndex = null;
                                 }
                                 // Without an item index, no relaunch happens.
                                 if (itemIndex != null) {
                                     int localEnd = itemIndex;
                                     SyncContext transportMessages = (SyncContext) this.helper;
                                     int ordinal = replacedKind.ordinal();
                                     String newContent;
                                     // The new content follows the same ordinal mapping: message
                                     // content for 0, reasoning text for 1, tool text for 2.
                                     if (ordinal != 0) {
                                         if (ordinal != 1) {
                                             if (ordinal != 2) {
                                                 qc1.a();
                                                 return null;
                                             }
                                             newContent = MessageFilters.toolText(vmMsg);
                                         } else {
                                             newContent = vmMsg.getReasoningText();
                                         }
                                     } else {
                                         newContent = vmMsg.getContent();
                                     }
                                     int truncatedLength = newContent.length();
                                     // The sync context is cancelled before the new
                                     // ApiRetryContinuation is launched. That continuation
                                     // receives the item index, the new content length and the
                                     // anchored offset.
                                     transportMessages.cancel();
                                     transportMessages.launch(new ApiRetryContinuation(transportMessages, localEnd, truncatedLength, referencedLen, null));
                                 }
                             }
                         }
                     }
                     return unit;
                 }
                 case 7: {
                     ObjectRef pendingRef = (ObjectRef) owner;
                     wn3.X(result);
                     ChatViewModel chat = (ChatViewModel) firstValue;
                     SessionEntry entry = (SessionEntry) secondValue;
                     Boolean handled;
                     // An inactive session returns false without queueing anything.
                     if (!ChatViewModel.isSessionActive(chat, entry)) {
                         handled = Boolean.FALSE;
                     } else {
                         // The message is queued and the session refreshed before the second
                         // activity check.
                         chat.pendingQueue.enqueue((PendingMessage) pendingRef.element);
                         chat.refreshSession();
                         boolean stillActive = true;
                         // If the refresh left the session inactive, the message is resent with
                         // the snapshot's last message and a flag saying whether one exists, and
                         // the result becomes false.
                         if (!ChatViewModel.isSessionActive(chat, entry)) {
                             PendingMessage message = (PendingMessage) pendingRef.element;
                             PendingMessage last = ((SessionSnapshot) helper).lastMessage;
                             ChatViewModel.resend(chat, message, last, last != null);
                             stillActive = false;
                         }
                         handled = stillActive;
                     }
                     // True only when the message was queued and the session stayed active after
                     // the refresh.
                     return handled;
                 }
                 case 8: {
                     CoroutineScope coroutineScope = (CoroutineScope) firstValue;
                     wn3.X(result);
                     ActionSink otherValue = (ActionSink) secondValue;
                     State enabled = (MutableState) owner;
                     State options = (MutableState) helper;
                     Object outcome = unit;
                     try {
                         // The enabled state picks the handler. Both handlers get the sink and the
                         // options map, with null for the two middle arguments.
                         if ((Boolean) enabled.getValue()) {
                             AlternateActionHandler handler = AlternateActionHandler.INSTANCE;
                             AlternateActionHandler.perform(otherValue, null, null, (Map) options.getValue());
                         } else {
                             DefaultActionHandler handler = DefaultActionHandler.INSTANCE;
                             DefaultActionHandler.perform(otherValue, null, null, (Map) options.getValue());
                         }
                     } catch (Throwable err) {
                         // Any throwable from the handler becomes a Failure instead of
                         // propagating.
                         outcome = new Failure(err);
                     }
                     // Returns true when the chosen handler returned normally and false when it
                     // threw.
                     return !(outcome instanceof Failure);
                 }
                 case 9:
                     wn3.X(result);
                     // When the state in secondValue is true, nothing is written. Otherwise the
                     // string goes into owner's state and helper's state becomes true.
                     if (!((Boolean) ((MutableState) secondValue).getValue())) {
                         ((MutableState) owner).setValue((String) this.firstValue);
                         ((MutableState) helper).setValue(Boolean.TRUE);
                     }
                     return unit;
                case 10: {
                    wn3.X(result);
                    CoroutineScope scope = (CoroutineScope) this.firstValue;
                    ListStateHolder otherWork = (ListStateHolder) secondValue;
                    FlowCollectCoroutine collector = new FlowCollectCoroutine(otherWork, (ScrollSource) owner, null, 0);
                    // UNDISPATCHED starts each child immediately in the current thread, up to its
                    // first suspension, before this body moves on.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    // Both children run in the receiver scope that create stored in firstValue.
                    // The first is built with the list holder and scroll source, the second with
                    // the list holder and reset source.
                    b57.w(scope, null, start, collector, 1);
                    b57.w(scope, null, start, new BackgroundTaskCoroutine(otherWork, (ResetSource) this.helper, null, 7), 1);
                    return unit;
                }
                case 11: {
                    wn3.X(result);
                    RoomSyncViewModel viewModel = (RoomSyncViewModel) this.owner;
                     CoroutineDispatcher dispatcher = viewModel.dispatcher;
                     String roomId = (String) firstValue;
                     String roomName = (String) secondValue;
                     List snapshotMembers = (List) this.helper;
                     StateFlowImpl stateFlow = viewModel.state;
                     // A restart happens only for the current room when its loaded message list is
                     // non-empty. The same room with no messages goes through the reset path
                     // instead.
                     if (roomId.equals(viewModel.currentRoomId) && !((Collection) ((RoomState) stateFlow.getValue()).messages).isEmpty()) {
                         // Same room with messages already loaded: restart the sync job
                         Job job = viewModel.syncJob;
                         if (job != null) {
                             // The old sync job is cancelled before the new one is stored, so
                             // syncJob then refers to the new job.
                             job.cancel((CancellationException) null);
                         }
                         viewModel.syncJob = b57.w(xo3.n(viewModel), dispatcher, null, new SyncTaskCoroutine(viewModel, null, 9), 2);
                     } else {
                         // New room: reset the state, then start loading
                         viewModel.currentRoomId = roomId;
                         // The offset restarts at 0 for the new room before the fresh state is
                         // published and the background task is launched.
                         viewModel.syncOffset = 0;
                         // The new state carries the room id, the room name and the member
                         // snapshot given to the constructor.
                         RoomState roomState = new RoomState(roomId, roomName, xv1.m, snapshotMembers, 1008);
                         stateFlow.updateState(null, roomState);
                         b57.w(xo3.n(viewModel), dispatcher, null, new BackgroundTaskCoroutine(viewModel, null, 23), 2);
                     }
                     return unit;
                 }
                 default: {
                     CoroutineScope scope = (CoroutineScope) secondValue;
                     wn3.X(result);
                     Context context = (Context) owner;
                     FileSource body = (FileSource) helper;
                     String fileName = (String) firstValue;
                     Object saved;
                     try {
                         // Both the stream and the length come from the file source. An exception
                         // from either, or from saving, is caught below.
                         InputStream inputStream = body.openStream();
                         long contentLength = body.getLength();
                         // For example, a reported length of -1 is passed on as null, while 2048
                         // is passed as 2048.
                         // A negative length means the size is not known
                         saved = FileSaver.save(context, inputStream, contentLength < 0L ? null : contentLength, fileName);
                     } catch (Throwable err) {
                         saved = new Failure(err);
                     }
                     // A successful save returns FileSaver's result; a failure returns null.
                     return !(saved instanceof Failure) ? saved : null;
                 }
             }
          } catch (Throwable th) {
             // rethrow never returns; the throw keyword here only lets every path end the method.
             throw rethrow(th);
          }
      }

     /**
      * Case 4 constructor. The draft is the message sent when no pending request supplies one.
      */
     public RemoteActionCoroutine(ConnectionStatus connectionStatus, ChatViewModel viewModel, String draft, SyncContext syncContext, Continuation continuation) {
         super(2, continuation);
         this.caseId = 4;
         this.secondValue = connectionStatus;
         this.owner = viewModel;
         this.firstValue = draft;
         this.helper = syncContext;
     }

     /**
      * Case 12 constructor. The scope slot stays null until create fills it.
      */
     public RemoteActionCoroutine(Context context, FileSource body, String fileName, Continuation continuation) {
         super(2, continuation);
         this.caseId = 12;
         this.owner = context;
         this.helper = body;
         this.firstValue = fileName;
     }

     /**
      * Used for cases 8 and 10. firstValue is left for create to fill with the scope.
      */
     public RemoteActionCoroutine(Object action, Object holder, Object snapshot, Continuation continuation, int caseId) {
         super(2, continuation);
         this.caseId = caseId;
         this.secondValue = action;
         this.owner = holder;
         this.helper = snapshot;
     }

     /**
      * Used for cases 0 to 3, 6, 7 and 9, which pass caseId explicitly.
      */
     public RemoteActionCoroutine(Object index, Object sink, Object snapshot, Object target, Continuation continuation, int caseId) {
         super(2, continuation);
         this.caseId = caseId;
         this.firstValue = index;
         this.secondValue = sink;
         this.owner = snapshot;
         this.helper = target;
     }

     /**
      * Case 5 constructor. owner stays null until create stores the connection.
      */
     public RemoteActionCoroutine(String firstValue, String secondValue, ArrayList arrayList, Continuation continuation) {
         super(2, continuation);
         this.caseId = 5;
         this.firstValue = firstValue;
         this.secondValue = secondValue;
         this.helper = arrayList;
     }

     // Rethrows any throwable unchanged, checked or not
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
     }

}
