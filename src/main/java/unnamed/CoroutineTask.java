/*
 * Runs one of many small coroutine bodies, chosen by an integer variant. The bodies decode a
 * base64 audio data URL into a cache file, answer secret, sudo and vault prompts through a
 * RequestGateway, search chat messages, build message lists, copy content to a chosen Uri, store
 * cookies, read attachment metadata and launch groups of sync jobs. A caller builds a task holding
 * up to three arguments. invoke then asks create for a fresh copy bound to the new continuation
 * and runs invokeSuspend on that copy, where the same variant switch casts the three slots to the
 * types the case expects. Slot types must match the variant, or a cast in create or invokeSuspend
 * throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.brilevik.hermesdroid.data.model.SessionCompressResponse;
import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.ResponseBody;

public final class CoroutineTask extends CompletionFirstLambda implements Function2 {

    /**
     * Selects the body in invoke, create and invokeSuspend; create passes it unchanged to the
     * copy, except in its default branch, which always builds variant 24.
     */
    public final int variant;
    /**
     * Not final because create fills it after construction for variants 18, 22 and 23, where it
     * receives the CoroutineScope given to invoke; for every other variant it carries the first
     * argument set when the task was built.
     */
    public Object primary;
    /**
     * Second and third arguments, whose types depend on the variant; for variant 0, for instance,
     * they hold a TtsHost and a ValueHolder.
     */
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fills all three slots, for variants whose first argument is known when the task is built.
     */
    public CoroutineTask(Object primary, Object secondary, Object tertiary, Continuation continuation, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // Arity 2 matches invoke's two arguments, the receiver scope and the completion
        // continuation.
        super(2, continuation);
    }

    /**
     * Each branch creates a fresh copy for the given completion and scope and runs its body at
     * once with Unit as the resumed result. Variants 0, 9 to 12, 16 to 18, 23 and the default
     * return the body's value. The rest discard it and return Unit, so their body's value never
     * reaches the caller.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 1: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 9:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 10:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 11:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 12:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 13: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 16:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 17:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 18:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            case 19: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 23:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
            default:
                return ((CoroutineTask) create(completion, scope)).invokeSuspend(unit);
        }
    }

    /**
     * Builds a new task of the same variant bound to the given continuation, casting each slot to
     * the type its body needs. value is the receiver scope from invoke; only variants 18, 22 and
     * 23 keep it, storing it in primary, and all other variants ignore it.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int variant = this.variant;
        Object arg3 = this.tertiary;
        Object arg2 = this.secondary;
        switch (variant) {
            case 0:
                return new CoroutineTask((String) this.primary, (TtsHost) arg2, (ValueHolder) arg3, continuation, 0);
            case 1:
                return new CoroutineTask((Drawable) this.primary, (ValueSupplier2) arg2, (ValueSupplier2) arg3, continuation, 1);
            case 2:
                return new CoroutineTask((TurnState) this.primary, (StateHolder) arg2, (MutableState) arg3, continuation, 2);
            case 3:
                return new CoroutineTask((String) this.primary, (SecretPrompt) arg2, (RequestGateway) arg3, continuation, 3);
            case 4:
                return new CoroutineTask((String) this.primary, (SudoPrompt) arg2, (RequestGateway) arg3, continuation, 4);
            case 5:
                return new CoroutineTask((String) this.primary, (VaultCodePrompt) arg2, (RequestGateway) arg3, continuation, 5);
            case 6:
                return new CoroutineTask((String) this.primary, (VaultSaveLoginPrompt) arg2, (RequestGateway) arg3, continuation, 6);
            case 7:
                return new CoroutineTask((String) this.primary, (VaultUnlockPrompt) arg2, (RequestGateway) arg3, continuation, 7);
            case 8:
                return new CoroutineTask((List) this.primary, (SyncContext) arg2, (MutableState) arg3, continuation, 8);
            case 9:
                // Uses the constructor that takes the String last, so the query goes back into
                // primary while the view model and the list stay in the second and third slots.
                return new CoroutineTask((ChatSearchViewModel) arg2, (List) arg3, (String) this.primary, continuation, 9);
            case 10:
                return new CoroutineTask((String) this.primary, (SessionCompressResponse) arg2, (ChatViewModel) arg3, continuation, 10);
            case 11:
                return new CoroutineTask((String) this.primary, (SessionMessagesAroundResponse) arg2, (ChatViewModel) arg3, continuation, 11);
            case 12:
                return new CoroutineTask((ChatViewModel) this.primary, (PendingRequest) arg2, (ValueSupplier2) arg3, continuation, 12);
            case 13:
                return new CoroutineTask((JsonElement) this.primary, (Editor) arg2, (MutableState) arg3, continuation, 13);
            case 14:
                return new CoroutineTask((JsonElement) this.primary, (MutableState) arg2, (MutableState) arg3, continuation, 14);
            case 15:
                // Same constructor as variant 9: the cookie list and the CookieStore stay in the
                // second and third slots and the string returns to primary.
                return new CoroutineTask((List) arg2, (CookieStore) arg3, (String) this.primary, continuation, 15);
            case 16:
                return new CoroutineTask((File) this.primary, (Context) arg2, (Uri) arg3, continuation, 16);
            case 17:
                return new CoroutineTask((ApiResult) this.primary, (Context) arg2, (Uri) arg3, continuation, 17);
            case 18: {
                // The four-argument constructor leaves primary null, and the next line stores the
                // scope there; the body later casts it to CoroutineScope to launch its jobs.
                CoroutineTask task = new CoroutineTask((SyncTarget) arg2, (SyncPlan) arg3, continuation, 18);
                task.primary = value;
                return task;
            }
            case 19:
                return new CoroutineTask((MutableState) this.primary, (MutableState) arg2, (ConnectionHolder) arg3, continuation, 19);
            case 20:
                return new CoroutineTask((SessionListViewModel) this.primary, (MutableState) arg2, (ValueHolder2) arg3, continuation, 20);
            case 21:
                return new CoroutineTask((String) this.primary, (Context) arg2, (ValueSupplier2) arg3, continuation, 21);
            case 22: {
                CoroutineTask task = new CoroutineTask((SessionBinding) arg2, (SyncTarget) arg3, continuation, 22);
                task.primary = value;
                return task;
            }
            case 23: {
                CoroutineTask task = new CoroutineTask((SessionTarget) arg2, (SyncTarget) arg3, continuation, 23);
                task.primary = value;
                return task;
            }
            default:
                // Any variant not matched above is rebuilt as variant 24, the attachment-metadata
                // body.
                return new CoroutineTask((String) this.primary, (ContentResolver) arg2, (Uri) arg3, continuation, 24);
        }
    }

    /**
     * Each branch calls throwOnFailure on the resumed result before its work. The outer catch
     * passes any Throwable, checked ones included, to sneakyThrow, so it leaves this method
     * unchanged even though none is declared.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            // UNDISPATCHED makes each job launched with it by variants 18, 22 and 23 run on the
            // caller's thread until its first suspension point, so those jobs begin in the order
            // they are launched.
            CoroutineStart start = CoroutineStart.UNDISPATCHED;
            Unit unit = Unit.INSTANCE;
            Object arg2 = this.secondary;
            Object arg3 = this.tertiary;
            switch (variant) {
                // Turns a data URL from a speech response into a cache file and returns it, or
                // logs why the URL was rejected and returns null. Example:
                // "data:audio/ogg;base64," followed by its payload has the header
                // "data:audio/ogg;base64" before the comma. It passes the prefix and suffix
                // checks, gets the extension ogg, and its payload is decoded from the character
                // just after the comma.
                case 0: {
                    TtsHost host = (TtsHost) arg2;
                    String dataUrl = (String) this.primary;
                    ResultUtils.throwOnFailure(result);
                    // A negative result means no comma was found, and the URL is rejected as
                    // malformed before any file work starts.
                    int comma = StringUtils.indexOf(dataUrl, ',', 0, 6);
                    if (comma >= 0) {
                        String header = dataUrl.substring(0, comma);
                        if (NumberParser.startsWith(header, "data:audio/", true)) {
                            if (NumberParser.endsWith(header, ";base64", true)) {
                                // The checks run in order, so a header naming both mpeg and wav
                                // gets mp3; a header matching none of them gets the generic
                                // extension audio.
                                String extension = StringUtils.contains(header, "audio/mpeg", true) || StringUtils.contains(header, "audio/mp3", true) ? "mp3" : (StringUtils.contains(header, "audio/wav", true) ? "wav" : (StringUtils.contains(header, "audio/ogg", true) ? "ogg" : (StringUtils.contains(header, "audio/aac", true) ? "aac" : (StringUtils.contains(header, "audio/opus", true) ? "opus" : (StringUtils.contains(header, "audio/flac", true) ? "flac" : "audio")))));
                                File cacheDir = new File(host.context.getCacheDir(), "speech_tts");
                                // The result of mkdirs is not checked; if the directory does not
                                // exist, listFiles returns null and the prune loop is skipped.
                                cacheDir.mkdirs();
                                long now = System.currentTimeMillis();
                                // Pruning runs before the new file is created, so only earlier
                                // clips can be removed; a delete that throws is swallowed so one
                                // bad entry does not stop the decode.
                                File[] cachedFiles = cacheDir.listFiles(new TtsFileFilter());
                                if (cachedFiles != null) {
                                    for (File cached : cachedFiles) {
                                        // drop cached clips older than one day
                                        if (now - cached.lastModified() > 86400000L) {
                                            try {
                                                cached.delete();
                                            } catch (Throwable ignored) {
                                            }
                                        }
                                    }
                                }
                                // The random UUID name keeps two decodes from writing to the same
                                // file. The file is given to the ValueHolder before any bytes are
                                // written, so the holder points at it even if decoding fails
                                // partway.
                                File outFile = new File(cacheDir, "tts_" + UUID.randomUUID() + "." + extension);
                                ((ValueHolder) arg3).file = outFile;
                                // The reader starts after the comma and is wrapped by the JDK
                                // Base64 decoder, so bytes are decoded as they are read rather
                                // than from one whole decoded array.
                                DataUrlReader reader = new DataUrlReader(dataUrl, comma + 1);
                                InputStream decoded = Base64.getDecoder().wrap(reader);
                                long written = 0L;
                                try {
                                    FileOutputStream output = new FileOutputStream(outFile);
                                    try {
                                        // Copies in chunks of at most 8192 bytes, and written
                                        // counts decoded bytes; for example, a payload of 12
                                        // base64 characters without padding decodes to 9 bytes.
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            int read = decoded.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            // The coroutine context is checked before each chunk
                                            // is written, so the copy can stop between chunks.
                                            CoroutineContext context = this.getContext();
                                            UiStateKt.checkActive(context);
                                            output.write(buffer, 0, read);
                                            written += (long) read;
                                        }
                                        output.flush();
                                    } catch (Throwable failure) {
                                        // On failure the stream is closed through closeFinally
                                        // together with the original Throwable, which is then
                                        // rethrown; on success close is called directly after
                                        // flush. The decoder stream below follows the same
                                        // pattern.
                                        CloseableUtils.closeFinally(output, failure);
                                        throw failure;
                                    }
                                    output.close();
                                } catch (Throwable failure) {
                                    CloseableUtils.closeFinally(decoded, failure);
                                    throw failure;
                                }
                                decoded.close();
                                // After the decoder stops, any character still left in the reader
                                // counts as trailing garbage. A clean end with zero decoded bytes,
                                // as with an empty payload, is rejected as an empty file. In both
                                // rejected cases the written file stays in the cache and in the
                                // holder.
                                if (reader.read() == -1) {
                                    if (written != 0L) {
                                        return outFile;
                                    }
                                    DiagnosticLog.warn("Decoded audio file is empty");
                                    return null;
                                }
                                DiagnosticLog.warn("Trailing garbage characters found after base64 data");
                                return null;
                            }
                            DiagnosticLog.warn("Expected base64-encoded audio data URL");
                            return null;
                        }
                        DiagnosticLog.warn("Expected audio data URL");
                        return null;
                    }
                    DiagnosticLog.warn("Malformed data URL in TTS response");
                    return null;
                }
                // Registers an AnimationCallback built from the two suppliers; a Drawable that is
                // not an AnimatedImageDrawable makes the cast throw ClassCastException.
                case 1: {
                    ResultUtils.throwOnFailure(result);
                    ((AnimatedImageDrawable) ((Drawable) this.primary)).registerAnimationCallback(new AnimationCallback(((ValueSupplier2) arg2), ((ValueSupplier2) arg3)));
                    return unit;
                }
                // Picks an Audience from the turn's items and writes it into the StateHolder's
                // flow only when it differs from the audience in the panel state read from the
                // third slot.
                case 2: {
                    ResultUtils.throwOnFailure(result);
                    // When firstOrDefault returns null because no item matches Audience.SELECTOR,
                    // BOTS is used.
                    Audience audience = (Audience) CollectionUtils.firstOrDefault(((TurnState) this.primary).items(), Audience.SELECTOR);
                    if (audience == null) {
                        audience = Audience.BOTS;
                    }
                    if (((UiPanelState) ((MutableState) arg3).getValue()).audience != audience) {
                        MutableStateFlow stateFlow = ((StateHolder) arg2).stateFlow;
                        Object current;
                        // The compare-and-set loop rereads the current value and retries until no
                        // other writer changed it in between, so a concurrent update to the flow
                        // is not lost.
                        do {
                            current = stateFlow.getValue();
                        }
                        while (!stateFlow.compareAndSet(current, UiPanelState.copy$default(((UiPanelState) current), false, false, null, null, null, false, null, audience, null, null, false, null, 8063)));
                    }
                    return unit;
                }
                // Answers a secret prompt. The params always carry session_id and an empty value,
                // and request_id is added only when the prompt has one. The call goes out on the
                // prompt's channel as secret.respond, with a fields object built by
                // MessageFormatter. Cases 4 to 7 have the same shape and differ only in the
                // parameter key and the method name.
                case 3: {
                    ResultUtils.throwOnFailure(result);
                    // mapOf returns a LinkedHashMap, so keys keep insertion order: session_id,
                    // then the value key, then request_id when present.
                    LinkedHashMap params = MapUtils.mapOf(new CacheEntry[]{new CacheEntry("session_id", ((String) this.primary)), new CacheEntry("value", "")});
                    SecretPrompt secretPrompt = (SecretPrompt) arg2;
                    String requestId = secretPrompt.requestId;
                    if (requestId != null) {
                        params.put("request_id", requestId);
                    }
                    LinkedHashMap fields = new LinkedHashMap<>();
                    MessageFormatter.format("", fields, "value");
                    RequestGateway.send(((RequestGateway) arg3), secretPrompt.channel, new JsonObjectNode(fields), "secret.respond", params);
                    return unit;
                }
                // Sudo variant: the key is password and the method is sudo.respond.
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    LinkedHashMap params = MapUtils.mapOf(new CacheEntry[]{new CacheEntry("session_id", ((String) this.primary)), new CacheEntry("password", "")});
                    SudoPrompt sudoPrompt = (SudoPrompt) arg2;
                    String requestId = sudoPrompt.requestId;
                    if (requestId != null) {
                        params.put("request_id", requestId);
                    }
                    LinkedHashMap fields = new LinkedHashMap<>();
                    MessageFormatter.format("", fields, "value");
                    RequestGateway.send(((RequestGateway) arg3), sudoPrompt.channel, new JsonObjectNode(fields), "sudo.respond", params);
                    return unit;
                }
                case 5: {
                    ResultUtils.throwOnFailure(result);
                    LinkedHashMap params = MapUtils.mapOf(new CacheEntry[]{new CacheEntry("session_id", ((String) this.primary)), new CacheEntry("code", "")});
                    VaultCodePrompt vaultCodePrompt = (VaultCodePrompt) arg2;
                    String requestId = vaultCodePrompt.requestId;
                    if (requestId != null) {
                        params.put("request_id", requestId);
                    }
                    LinkedHashMap fields = new LinkedHashMap<>();
                    MessageFormatter.format("", fields, "value");
                    RequestGateway.send(((RequestGateway) arg3), vaultCodePrompt.channel, new JsonObjectNode(fields), "vault.code.respond", params);
                    return unit;
                }
                case 6: {
                    ResultUtils.throwOnFailure(result);
                    LinkedHashMap params = MapUtils.mapOf(new CacheEntry[]{new CacheEntry("session_id", ((String) this.primary)), new CacheEntry("login", "")});
                    VaultSaveLoginPrompt vaultSaveLoginPrompt = (VaultSaveLoginPrompt) arg2;
                    String requestId = vaultSaveLoginPrompt.requestId;
                    if (requestId != null) {
                        params.put("request_id", requestId);
                    }
                    LinkedHashMap fields = new LinkedHashMap<>();
                    MessageFormatter.format("", fields, "value");
                    RequestGateway.send(((RequestGateway) arg3), vaultSaveLoginPrompt.channel, new JsonObjectNode(fields), "vault.save_login.respond", params);
                    return unit;
                }
                // Uses the same password key as case 4 but sends vault.unlock.respond.
                case 7: {
                    ResultUtils.throwOnFailure(result);
                    LinkedHashMap params = MapUtils.mapOf(new CacheEntry[]{new CacheEntry("session_id", ((String) this.primary)), new CacheEntry("password", "")});
                    VaultUnlockPrompt vaultUnlockPrompt = (VaultUnlockPrompt) arg2;
                    String requestId = vaultUnlockPrompt.requestId;
                    if (requestId != null) {
                        params.put("request_id", requestId);
                    }
                    LinkedHashMap fields = new LinkedHashMap<>();
                    MessageFormatter.format("", fields, "value");
                    RequestGateway.send(((RequestGateway) arg3), vaultUnlockPrompt.channel, new JsonObjectNode(fields), "vault.unlock.respond", params);
                    return unit;
                }
                // Starts a sync only when the send state allows sending and the list has at least
                // one item; reset is called on the SyncContext before the SyncAction is launched
                // on it.
                case 8: {
                    ResultUtils.throwOnFailure(result);
                    if (((SendState) ((MutableState) arg3).getValue()).canSend() && !((List) this.primary).isEmpty()) {
                        SyncContext syncContext = (SyncContext) arg2;
                        syncContext.reset();
                        syncContext.launch(new SyncAction(syncContext, null, 0));
                    }
                    return unit;
                }
                // Searches the message list for the query. It returns a SegmentResult holding the
                // match count, the parts collected by appendPart, and whether the count passed
                // 500. A blank query returns an empty result without scanning.
                case 9: {
                    ResultUtils.throwOnFailure(result);
                    List messages = (List) arg3;
                    String query = (String) this.primary;
                    if (StringUtils.isBlank(query)) {
                        return new SegmentResult(0, EmptyList.INSTANCE, false);
                    }
                    ArrayList parts = new ArrayList<>();
                    Counter counter = new Counter();
                    // index is the message's position in the list and advances for every message,
                    // matched or not, so each part records where its message sits. Example:
                    // messages with role ordinals 0, 2 and 1 get indices 0, 1 and 2; the second
                    // adds no part, and the third is still recorded at index 2.
                    int index = 0;
                    for (Object item : ((Iterable) messages)) {
                        int nextIndex = index + 1;
                        ChatMessage chatMessage = (ChatMessage) item;
                        MessageRole messageRole = chatMessage.getRole();
                        PartKind contentKind = PartKind.CONTENT;
                        switch (messageRole.ordinal()) {
                            case 0: {
                                // && binds before ||, so a message is skipped when it has a
                                // display kind outside DisplayKinds.kinds, or when isSkipped says
                                // so; a null display kind alone does not skip it.
                                if (chatMessage.getDisplayKind() != null && !DisplayKinds.kinds.contains(chatMessage.getDisplayKind()) || MessageUtils.isSkipped(chatMessage)) {
                                    break;
                                }
                                CacheConfig.appendPart(query, counter, parts, index, chatMessage.getContent(), contentKind);
                                break;
                            }
                            case 1: {
                                // Reasoning is added before content, and each only when not blank,
                                // so an ordinal-1 message can add zero, one or two parts.
                                if (!StringUtils.isBlank(chatMessage.getReasoningText())) {
                                    CacheConfig.appendPart(query, counter, parts, index, chatMessage.getReasoningText(), PartKind.REASONING);
                                }
                                if (!StringUtils.isBlank(chatMessage.getContent())) {
                                    CacheConfig.appendPart(query, counter, parts, index, chatMessage.getContent(), contentKind);
                                }
                                break;
                            }
                            // Ordinal 3 is searched through its tool summary text, and ordinal 2
                            // is never searched.
                            case 3: {
                                if (!MessageUtils.isToolEmpty(chatMessage)) {
                                    CacheConfig.appendPart(query, counter, parts, index, MessageFilters.toolSummary(chatMessage), PartKind.TOOL);
                                }
                                break;
                            }
                            case 2: {
                                break;
                            }
                            // An ordinal outside 0 to 3 ends the whole search with null rather
                            // than a partial result.
                            default: {
                                Logger.unreachable();
                                return null;
                            }
                        }
                        index = nextIndex;
                    }
                    // Example: 501 counted matches sets the flag to true; exactly 500 leaves it
                    // false.
                    int count = counter.count;
                    return new SegmentResult(count, parts, count > 500);
                }
                // Builds the message list for a compress response. It starts at offset 0 from an
                // empty prior list and uses the view model's compact mode and the value
                // ReplyNotificationGate returns for the application. Media URLs are resolved
                // through gatewayMediaUrl.
                case 10: {
                    ResultUtils.throwOnFailure(result);
                    ChatViewModel chatViewModel = (ChatViewModel) arg3;
                    return MessageUtils.buildMessages(((String) this.primary), ((SessionCompressResponse) arg2).getMessages(), 0, chatViewModel.compactMode, EmptyList.INSTANCE, false, ReplyNotificationGate.instance.getReply(chatViewModel.application), new ChatActionLambda(1, chatViewModel, ChatViewModel.class, "gatewayMediaUrl", "gatewayMediaUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 6), 608);
                }
                // Unlike case 10, uses the response's pagination offset, passes the messages
                // already in the UI state and sets that flag to true, while compact mode is passed
                // as false.
                case 11: {
                    ResultUtils.throwOnFailure(result);
                    SessionMessagesAroundResponse response = (SessionMessagesAroundResponse) arg2;
                    ChatViewModel chatViewModel = (ChatViewModel) arg3;
                    return MessageUtils.buildMessages(((String) this.primary), response.getMessages(), response.getPagination().getOffset(), false, ((ChatUiState) chatViewModel.uiState.getValue()).messages, true, ReplyNotificationGate.instance.getReply(chatViewModel.application), new ChatActionLambda(1, chatViewModel, ChatViewModel.class, "gatewayMediaUrl", "gatewayMediaUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 7), 512);
                }
                // Returns the supplier's value only while the view model still matches the pending
                // request; a request that no longer matches produces null and the supplier is not
                // called.
                case 12: {
                    ResultUtils.throwOnFailure(result);
                    if (ChatViewModel.matchesPending(((ChatViewModel) this.primary), ((PendingRequest) arg2))) {
                        return ((ValueSupplier2) arg3).get();
                    }
                    return null;
                }
                // Copies a JSON value into the editor text unless the boolean state is true. A
                // null element and a null result from asString both become empty text. The edit is
                // skipped when the text already matches, so an unchanged value starts no edit.
                case 13: {
                    Editor editor = (Editor) arg2;
                    ResultUtils.throwOnFailure(result);
                    if (!(Boolean) ((MutableState) arg3).getValue()) {
                        JsonElement jsonElement = (JsonElement) this.primary;
                        String text = jsonElement == null ? "" : ChannelOps.asString(jsonElement);
                        if (text == null) {
                            text = "";
                        }
                        if (!Objects2.equal(editor.state().text.toString(), text)) {
                            // The whole current content, from 0 to its length, is replaced; close
                            // runs in finally, so the edit ends even if replace or commit throws.
                            TextBuffer textBuffer = editor.begin();
                            try {
                                textBuffer.replace(text, 0, textBuffer.content.length());
                                editor.commit(textBuffer);
                            } finally {
                                editor.close();
                            }
                        }
                    }
                    return unit;
                }
                // Writes the JSON value's string content into the text state unless the boolean
                // state is true. Only a JsonPrimitive has content, so an object, an array, null or
                // JsonNull all give an empty string.
                case 14: {
                    ResultUtils.throwOnFailure(result);
                    if (!(Boolean) ((MutableState) arg2).getValue()) {
                        JsonPrimitive field = null;
                        JsonElement jsonElement = (JsonElement) this.primary;
                        if (jsonElement instanceof JsonPrimitive) {
                            field = (JsonPrimitive) jsonElement;
                        }
                        String text = field == null ? null : JsonElementKt.getContentOrNull(field);
                        if (text == null) {
                            text = "";
                        }
                        ((MutableState) arg3).setValue(text);
                    }
                    return unit;
                }
                // Saves a cookie list in SharedPreferences as a JSON array of CookieHolder, under
                // the key keyFor builds from the string in primary; an empty list stores an empty
                // array, replacing the earlier value.
                case 15: {
                    CookieStore cookieStore = (CookieStore) arg3;
                    ResultUtils.throwOnFailure(result);
                    Iterable cookies = (Iterable) ((List) arg2);
                    ArrayList holders = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(cookies, 10));
                    for (RawCookie cookie : (Iterable<RawCookie>) cookies) {
                        holders.add(new CookieHolder(cookie.name, cookie.value, cookie.expiresAt, cookie.domain, cookie.path, cookie.secure, cookie.httpOnly, cookie.persistent, cookie.hostOnly));
                    }
                    SharedPreferences.Editor prefsEditor = ((SharedPreferences) cookieStore.prefs.getValue()).edit();
                    String key = CookieStore.keyFor(cookieStore, ((String) this.primary));
                    Json json = cookieStore.json;
                    // apply updates the preferences in memory at once and writes to disk in the
                    // background, so this call does not block on storage.
                    prefsEditor.putString(key, json.encodeToString(new ListSerializer(CookieHolder.Companion.serializer(), 0), holders)).apply();
                    return unit;
                }
                // Copies a cached export file to the chosen Uri and returns the byte count as a
                // Long. A missing file, or a Uri that cannot be opened, is reported and gives
                // null.
                case 16: {
                    ResultUtils.throwOnFailure(result);
                    File exportFile = (File) this.primary;
                    if (exportFile.isFile()) {
                        OutputStream output = ((Context) arg2).getContentResolver().openOutputStream(((Uri) arg3));
                        if (output != null) {
                            long copied;
                            try {
                                FileInputStream input = new FileInputStream(exportFile);
                                try {
                                    // The input is closed before the output; when the copy throws,
                                    // each is closed through closeFinally with that failure, and
                                    // the failure is rethrown.
                                    copied = UiStateKt.copyTo(input, output);
                                } catch (Throwable failure) {
                                    CloseableUtils.closeFinally(input, failure);
                                    throw failure;
                                }
                                input.close();
                            } catch (Throwable failure) {
                                CloseableUtils.closeFinally(output, failure);
                                throw failure;
                            }
                            output.close();
                            return new Long(copied);
                        }
                        ErrorReporter.report("Unable to open selected destination");
                        return null;
                    }
                    ErrorReporter.report("Cached board export is missing; export the board again");
                    return null;
                }
                // Streams a successful response body to the chosen Uri and returns the byte count.
                // primary must hold an ApiSuccess, or the cast throws ClassCastException.
                case 17: {
                    ResultUtils.throwOnFailure(result);
                    Closeable body = (Closeable) ((ApiSuccess) ((ApiResult) this.primary)).value;
                    Context context = (Context) arg2;
                    Uri uri = (Uri) arg3;
                    Long copiedBytes;
                    try {
                        ResponseBody source = (ResponseBody) body;
                        OutputStream output = context.getContentResolver().openOutputStream(uri);
                        if (output == null) {
                            // This exception passes through the outer catch, so the response body
                            // is still closed when the destination cannot be opened.
                            throw new IllegalStateException("Could not open the selected destination");
                        }
                        long copied;
                        try {
                            InputStream input = source.byteStream();
                            try {
                                copied = UiStateKt.copyTo(input, output);
                            } catch (Throwable failure) {
                                CloseableUtils.closeFinally(input, failure);
                                throw failure;
                            }
                            input.close();
                        } catch (Throwable failure) {
                            CloseableUtils.closeFinally(output, failure);
                            throw failure;
                        }
                        output.close();
                        copiedBytes = new Long(copied);
                    } catch (Throwable failure) {
                        CloseableUtils.closeFinally(body, failure);
                        throw failure;
                    }
                    // Passing null closes the body on the success path as well, after both streams
                    // are closed.
                    CloseableUtils.closeFinally(body, null);
                    return copiedBytes;
                }
                // Launches two SyncJobs over the same target and plan in the scope stored by
                // create and returns the Job of the second; the first Job is not kept.
                case 18: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                    SyncTarget syncTarget = (SyncTarget) arg2;
                    SyncPlan syncPlan = (SyncPlan) arg3;
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new SyncJob(syncTarget, syncPlan, null, 1), 1);
                    return CoroutineBuilders.launch$default(coroutineScope, null, start, new SyncJob(syncTarget, syncPlan, null, 2), 1);
                }
                // Sets the first state to false, then acts only when the second state holds an
                // address. The connection snapshot is updated by a compare-and-set retry loop, and
                // then a ConnectRequest for that address is launched in the scope scopeFor
                // returns.
                case 19: {
                    ResultUtils.throwOnFailure(result);
                    ((MutableState) this.primary).setValue(Boolean.FALSE);
                    String address = (String) ((MutableState) arg2).getValue();
                    if (address != null) {
                        ConnectionHolder connectionHolder = (ConnectionHolder) arg3;
                        MutableStateFlow stateFlow = connectionHolder.state;
                        Object current;
                        do {
                            current = stateFlow.getValue();
                        }
                        while (!stateFlow.compareAndSet(current, ConnectionSnapshot.copy$default(((ConnectionSnapshot) current), false, null, null, null, null, false, null, null, false, null, false, null, true, null, null, false, null, null, false, 518143)));
                        CoroutineBuilders.launch$default(CoroutineScopeFactory.scopeFor(connectionHolder), null, null, new ConnectRequest(connectionHolder, address, null, 2), 3);
                    }
                    return unit;
                }
                // Calls loadMore only when all five checks pass: conversations list, the flag in
                // the third slot true, not refreshing, more available and no error. Each check
                // reads the state value again.
                case 20: {
                    ResultUtils.throwOnFailure(result);
                    ValueHolder2 listState = (MutableState) arg2;
                    if (((SessionListUiState) listState.getValue()).type == SessionType.CONVERSATIONS && (Boolean) ((ValueHolder2) arg3).getValue() && !((SessionListUiState) listState.getValue()).isRefreshing && ((SessionListUiState) listState.getValue()).canLoadMore && !((SessionListUiState) listState.getValue()).hasError()) {
                        ((SessionListViewModel) this.primary).loadMore();
                    }
                    return unit;
                }
                // Shows a toast, where duration 0 is LENGTH_SHORT, and then calls the supplier; a
                // null message does neither.
                case 21: {
                    ResultUtils.throwOnFailure(result);
                    String message = (String) this.primary;
                    if (message != null) {
                        Toast.makeText(((Context) arg2), message, 0).show();
                        ((ValueSupplier2) arg3).get();
                    }
                    return unit;
                }
                // Launches three jobs in the scope stored by create, all built from the binding's
                // target and the sync target; the second and third share one ComponentTree2
                // instance.
                case 22: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                    SessionBinding sessionBinding = (SessionBinding) arg2;
                    SessionTarget sessionTarget = sessionBinding.target;
                    SyncTarget syncTarget = (SyncTarget) arg3;
                    ComponentTree2 componentTree = new ComponentTree2(2, sessionTarget, sessionBinding);
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new SessionSyncJob(sessionTarget, syncTarget, null, 0), 1);
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new TaxaResponse(sessionBinding, sessionTarget, syncTarget, componentTree, null, 19), 1);
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new deleteSession(sessionTarget, syncTarget, componentTree, null, 13), 1);
                    return unit;
                }
                // Launches three SessionSyncJobs and returns the Job of the last one, which takes
                // the sync target and the session target in the reverse order of the first two.
                case 23: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                    SessionTarget sessionTarget = (SessionTarget) arg2;
                    SyncTarget syncTarget = (SyncTarget) arg3;
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new SessionSyncJob(sessionTarget, syncTarget, null, 1), 1);
                    CoroutineBuilders.launch$default(coroutineScope, null, start, new SessionSyncJob(sessionTarget, syncTarget, null, 2), 1);
                    return CoroutineBuilders.launch$default(coroutineScope, null, start, new SessionSyncJob(syncTarget, sessionTarget, null), 1);
                }
                // Reads the display name and size for a picked Uri and returns an AttachmentInfo,
                // or null when the size is over the limit. The name in primary and a size of -1
                // stay as defaults when the query gives no cursor, no row or no usable column.
                default: {
                    ResultUtils.throwOnFailure(result);
                    String displayName = (String) this.primary;
                    ContentResolver contentResolver = (ContentResolver) arg2;
                    Cursor cursor = contentResolver.query(((Uri) arg3), new String[]{"_display_name", "_size"}, null, null, null);
                    long size = -1L;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int nameIndex = cursor.getColumnIndex("_display_name");
                                // A null or blank name keeps the default, so a provider reporting
                                // only spaces does not replace it.
                                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                                    String name = cursor.getString(nameIndex);
                                    if (name != null) {
                                        if (StringUtils.isBlank(name)) {
                                            name = null;
                                        }
                                        if (name != null) {
                                            displayName = name;
                                        }
                                    }
                                }
                                int sizeIndex = cursor.getColumnIndex("_size");
                                // A negative reported size is dropped, and -1 stays.
                                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                    Long reportedSize = new Long(cursor.getLong(sizeIndex));
                                    if (reportedSize.longValue() < 0L) {
                                        reportedSize = null;
                                    }
                                    if (reportedSize != null) {
                                        size = (long) reportedSize;
                                    }
                                }
                            }
                        } catch (Throwable failure) {
                            CloseableUtils.closeFinally(cursor, failure);
                            throw failure;
                        }
                        cursor.close();
                    }
                    // 100 MiB upload limit
                    if (size > 0x6400000L) {
                        // Reached only for known sizes above 104857600 bytes: 104857601 is
                        // refused, while 104857600 and an unknown size of -1 both pass.
                        DiagnosticLog.warn("Selected file exceeds the upload size limit");
                        return null;
                    }
                    // A null MIME type from the resolver falls back to application/octet-stream.
                    String type = contentResolver.getType((Uri) arg3);
                    return new AttachmentInfo(displayName, type == null ? "application/octet-stream" : type, size);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Leaves primary null; create uses this form for variants 18, 22 and 23 and then sets primary
     * to the scope.
     */
    public CoroutineTask(Object secondary, Object tertiary, Continuation continuation, int variant) {
        this.variant = variant;
        this.secondary = secondary;
        this.tertiary = tertiary;
        super(2, continuation);
    }

    /**
     * Takes the String last but stores it as primary; create uses this form for variants 9 and 15.
     */
    public CoroutineTask(Object secondary, Object tertiary, String primary, Continuation continuation, int variant) {
        this.variant = variant;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
        super(2, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
