/*
 * Holds six untyped fields that each constructor fills with different objects, and methods that
 * cast them back, so each method works only on an instance built by the constructor whose field
 * types it expects. One use tracks media periods: collectCandidates keeps a map from period id to
 * timeline in bindingsState, and getCurrent with matches picks the queued entry that fits the
 * player's position. Another keeps per-host certificate bindings in a state holder next to
 * per-host tokens plus a wildcard "*" token. replaceBinding and rotateTokens renew those tokens,
 * save through the store callback and then notify the listener in callback, while cacheKey folds
 * the tokens into a key. A third use loads two tables from an asset and releases a latch, and a
 * fourth turns clarify answers into a chat message and submits them.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BindingStore {

    /**
     * Only the constructors assign this field. It holds the period, the chat state holder, the
     * save callback, the codec info or an AtomicBoolean, depending on which constructor ran.
     */
    public final Object store;

    public Object callback;

    public Object bindingsState;

    public Object bindingsFlow;

    public Object hostTokens;

    /**
     * Holds a per-instance random UUID string in the bindings use, the asset file name in the
     * no-argument use, and a second action in the chat use.
     */
    public Object sessionId;

    /**
     * Period-tracking setup: callback starts as the empty queue s75.q and bindingsState as the
     * empty map x75.s, so addIfPresent and collectCandidates can run before anything is queued.
     */
    public BindingStore(ik6 period) {
        this.store = period;
        mr2 emptyQueue = pr2.n;
        this.callback = s75.q;
        this.bindingsState = x75.s;
    }

    /**
     * Adds periodId with the given timeline when that timeline still contains its uid (b returns
     * something other than -1). Otherwise it uses the timeline remembered from the previous
     * collectCandidates call, if there is one. A null id adds nothing.
     */
    public void addIfPresent(kg builder, jt3 periodId, kk6 timeline) {
        if (periodId != null) {
            if (timeline.b(periodId.a) != -1) {
                builder.j(periodId, timeline);
                return;
            }
            kk6 knownTimeline = (kk6) ((x75) this.bindingsState).get(periodId);
            if (knownTimeline != null) {
                builder.j(periodId, knownTimeline);
            }
        }
    }

    /**
     * Returns the queued period whose uid and ad position match the player's current state, or
     * null. With an empty timeline the uid is null, so nothing matches because
     * candidate.a.equals(null) is false.
     */
    public static jt3 getCurrent(bp4 player, pr2 queue, jt3 playingPeriod, ik6 period) {
        rz1 playerImpl = (rz1) player;
        kk6 timeline = playerImpl.l();
        int periodIndex = playerImpl.i();
        Object periodUid = timeline.p() ? null : timeline.l(periodIndex);
        int adGroupIndex = -1;
        // The ad group index is only computed outside ad playback, from the player position
        // shifted by the period offset period.e; otherwise it stays -1.
        if (!playerImpl.y() && !timeline.p()) {
            adGroupIndex = timeline.f(periodIndex, period, false).b(ru6.E(playerImpl.j()) - period.e);
        }
        // The first match in queue order wins.
        for (int i = 0; i < queue.size(); i++) {
            jt3 candidate = (jt3) queue.get(i);
            if (matches(candidate, periodUid, playerImpl.y(), playerImpl.f(), playerImpl.g(), adGroupIndex)) {
                return candidate;
            }
        }
        // playingPeriod is only a fallback when the queue is empty; a non-empty queue with no
        // match returns null.
        if (queue.isEmpty() && playingPeriod != null && matches(playingPeriod, periodUid, playerImpl.y(), playerImpl.f(), playerImpl.g(), adGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * The arguments are used by position, whatever their names say. During ad playback the
     * candidate's b and c must equal the fourth and fifth arguments. Outside ad playback b must be
     * -1 and e must equal the sixth argument, which getCurrent fills with its ad group index.
     */
    public static boolean matches(jt3 candidate, Object targetPeriodUid, boolean playingAdGroup, int playingAdGroupIndex, int eventAdGroupIndex, int relativePeriodPositionUs) {
        Object targetPeriodUid2 = candidate.a;
        int i = candidate.b;
        if (!targetPeriodUid2.equals(targetPeriodUid)) {
            return false;
        }
        return (playingAdGroup && i == playingAdGroupIndex && candidate.c == eventAdGroupIndex) || (!playingAdGroup && i == -1 && candidate.e == relativePeriodPositionUs);
    }

    /**
     * Rebuilds the id-to-timeline map. Each id is first checked against the new timeline and then
     * against the map built by the previous call.
     */
    public void collectCandidates(kk6 timeline) {
        kg builder = new kg(4);
        pr2 queue = (pr2) this.callback;
        // With an empty queue, the three single-period fields are added once each, and the
        // Objects.equals checks skip duplicates. For example, if sessionId equals hostTokens, only
        // two entries can be added.
        if (queue.isEmpty()) {
            addIfPresent(builder, (jt3) this.hostTokens, timeline);
            if (!Objects.equals((jt3) this.sessionId, (jt3) this.hostTokens)) {
                addIfPresent(builder, (jt3) this.sessionId, timeline);
            }
            if (!Objects.equals((jt3) this.bindingsFlow, (jt3) this.hostTokens) && !Objects.equals((jt3) this.bindingsFlow, (jt3) this.sessionId)) {
                addIfPresent(builder, (jt3) this.bindingsFlow, timeline);
            }
        } else {
            // With a non-empty queue every queued id is offered, and bindingsFlow is added only
            // when it isn't already in the queue.
            for (int i = 0; i < queue.size(); i++) {
                addIfPresent(builder, (jt3) queue.get(i), timeline);
            }
            if (!queue.contains((jt3) this.bindingsFlow)) {
                addIfPresent(builder, (jt3) this.bindingsFlow, timeline);
            }
        }
        // Replacing bindingsState here makes this result the fallback for the next call's
        // addIfPresent.
        this.bindingsState = builder.b(true);
    }

    /**
     * Chat-clarify setup. dispatcher.getClass() fails fast with a NullPointerException when
     * dispatcher is null.
     */
    public BindingStore(p36 stateFlow, vs0 scope, v91 dispatcher, ChatBackend backend, xb2 firstActions, xb2 secondActions) {
        WsClientHolder wsClientHolder = WsClientHolder.INSTANCE;
        dispatcher.getClass();
        this.store = stateFlow;
        this.callback = scope;
        this.bindingsState = dispatcher;
        this.bindingsFlow = backend;
        this.hostTokens = firstActions;
        this.sessionId = secondActions;
    }

    /**
     * Host-binding setup. bindingsState becomes a state holder over the bindings map, bindingsFlow
     * is derived from it by j90.t, and hostTokens keeps the token map.
     */
    public BindingStore(Map bindings, Map tokens, xb2 onSave, jb2 onHostChanged) {
        this.store = onSave;
        this.callback = onHostChanged;
        p36 bindingsStateFlow = u50.d(pn3.o0(bindings));
        this.bindingsState = bindingsStateFlow;
        this.bindingsFlow = j90.t(bindingsStateFlow);
        this.hostTokens = pn3.o0(tokens);
        // A fresh session id per instance, appended by cacheKey whenever any binding exists.
        String string = UUID.randomUUID().toString();
        string.getClass();
        this.sessionId = string;
    }

    /**
     * Codec-configuration setup, which only stores its six arguments.
     */
    public BindingStore(or3 codecInfo, MediaFormat mediaFormat, w92 format, Surface surface, MediaCrypto mediaCrypto, ep4 options) {
        this.store = codecInfo;
        this.callback = mediaFormat;
        this.bindingsState = format;
        this.bindingsFlow = surface;
        this.hostTokens = mediaCrypto;
        this.sessionId = options;
    }

    /**
     * Asset-loading setup: the latch in callback opens once loadEntries finishes, and sessionId
     * names the asset that openAssetStream reads. bindingsState and bindingsFlow stay null until
     * loadEntries succeeds.
     */
    public BindingStore() {
        this.store = new AtomicBoolean(false);
        this.callback = new CountDownLatch(1);
        this.sessionId = "PublicSuffixDatabase.list";
    }

    /**
     * Builds a key from the URL, its host token and the wildcard token, with missing tokens
     * treated as empty. For URL U, host token T and wildcard token W the key is U#mtls=T/W, and
     * U#mtls=T/W/S with session id S once any binding exists. Renewed tokens therefore give a
     * different key.
     */
    public synchronized String cacheKey(ao2 url) {
        url.getClass();
        HostPort target = url.f() ? new HostPort(url.d, url.e) : null;
        String str = target != null ? (String) ((Map) this.hostTokens).get(target.url.i) : null;
        if (str == null) {
            str = "";
        }
        String str2 = (String) ((Map) this.hostTokens).get("*");
        if (str2 == null) {
            str2 = "";
        }
        String str3 = url + "#mtls=" + str + "/" + str2;
        if (((Map) ((p36) this.bindingsState).getValue()).isEmpty()) {
            return str3;
        }
        return str3 + "/" + ((String) this.sessionId);
    }

    /**
     * Reads two tables from the asset, each given as an int length followed by that many bytes for
     * source.g. The latch is counted down in the finally block, so waiters wake even when reading
     * fails.
     */
    public void loadEntries() throws IOException {
        u90[] tables = new u90[2];
        try {
            b45 source = new b45(openAssetStream());
            try {
                tables[0] = source.g(source.readInt());
                tables[1] = source.g(source.readInt());
            } catch (Throwable th) {
                // On a read failure the source and the error go to ga0.w before the error is
                // rethrown, so the source is not left open by the close below.
                ga0.w(source, th);
                throw th;
            }
            source.close();
            // Both tables are published inside one synchronized block, so synchronized readers see
            // either both new tables or neither.
            synchronized (this) {
                u90 first = tables[0];
                first.getClass();
                this.bindingsState = first;
                u90 second = tables[1];
                second.getClass();
                this.bindingsFlow = second;
            }
        } finally {
            ((CountDownLatch) this.callback).countDown();
        }
    }

    /**
     * Clears the open clarify request from the chat state, appends the user's answer as a message,
     * and then hands off the record update and the submission. The first parameter receives the
     * free-text answer from submit. Without a current session nothing happens.
     */
    public void emitClarification(String requestId, Map map) {
        v91 dispatcher = (v91) this.bindingsState;
        vs0 scope = (vs0) this.callback;
        map.getClass();
        p36 stateFlow = (p36) this.store;
        String currentSessionId = ((ChatUiState) stateFlow.getValue()).currentSessionId;
        if (currentSessionId == null) {
            return;
        }
        ClarifyRequest clarifyRequest = ((ChatUiState) stateFlow.getValue()).clarifyRequest;
        String requestId2 = clarifyRequest != null ? clarifyRequest.requestId : null;
        String title = clarifyRequest != null ? clarifyRequest.title : null;
        Map questionTexts = clarifyRequest != null ? clarifyRequest.questionTexts : null;
        if (questionTexts == null) {
            questionTexts = yv1.m;
        }
        Collection choices = (Collection) (clarifyRequest != null ? clarifyRequest.choices : null);
        // An empty choices collection counts the same as none.
        boolean hasChoices = !(choices == null || choices.isEmpty());
        List questions = clarifyRequest != null ? clarifyRequest.getQuestions() : null;
        if (questions == null) {
            questions = xv1.m;
        }
        // Compare-and-set loop: a new state is built from the value just read, and the loop
        // retries until stateFlow.i accepts that swap, so concurrent updates are not overwritten.
        while (true) {
            Object value = stateFlow.getValue();
            Object cleared = ChatUiState.copy((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false, false, false,
                    false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                    0, false, false, false, false, false, null, null, false, false, null, null, false, null, null, null,
                    null, null, null, null, false, false, null, null, null, null, false, null, null, false, null, null,
                    null, null, null, null, 0L, null, null, null, null, null, null, null, false, false, null, null, null,
                    false, null, false, null, -33554433, -1, 8388607);
            if (stateFlow.i(value, cleared)) {
                String str = "";
                // With more than one question, the text is one numbered line per question, in
                // question order.
                if (questions.size() > 1) {
                    Iterable<ClarifyQuestionModel> iterable = questions;
                    ArrayList list = new ArrayList(pt0.k0(iterable, 10));
                    int i = 0;
                    for (ClarifyQuestionModel clarifyQuestionModel : iterable) {
                        int i2 = i + 1;
                        // Guards against the index counter overflowing past Integer.MAX_VALUE.
                        if (i < 0) {
                            x80.h0();
                            throw null;
                        }
                        String str2 = (String) map.get(clarifyQuestionModel.id);
                        // An answer that is missing, or empty after h56.k1, falls back to the
                        // question's text for that id, and an empty result becomes "(Skipped)".
                        // For example, answers {q1: "yes"} with no text for q2 give "1. yes\n2.
                        // (Skipped)".
                        if (str2 == null || (str2 = h56.k1(str2).toString()) == null || str2.length() <= 0) {
                            str2 = null;
                        }
                        if (str2 == null) {
                            str2 = (String) questionTexts.get(clarifyQuestionModel.id);
                            if (str2 == null) {
                                str2 = str;
                            }
                        }
                        if (str2.length() == 0) {
                            str2 = "(Skipped)";
                        }
                        list.add(i2 + ". " + str2);
                        i = i2;
                    }
                    str = ot0.E0(list, "\n", null, null, null, 62);
                } else {
                    // With at most one question, the first map value is used when it is non-blank
                    // after h56.k1; otherwise the free-text argument is used, and the text stays
                    // empty if that is null.
                    String s = (String) ot0.z0((Iterable) map.values());
                    if (s != null && (s = h56.k1(s).toString()) != null && s.length() > 0) {
                        str = s;
                    } else if (requestId != null && (s = h56.k1(requestId).toString()) != null) {
                        str = s;
                    }
                }
                // The message is a USER message tagged "clarify_response".
                ChatMessage chatMessage = new ChatMessage(null, MessageRole.USER, str, null, 0L, false, null, null, null, null, null,
                        null, null, null, "clarify_response", null, null, null, null, null, null, null, false, false, null,
                        null, null, null, 268419065, null);
                // A second compare-and-set loop appends the message and sets the sixth copy
                // argument to true.
                while (true) {
                    Object value2 = stateFlow.getValue();
                    ChatUiState current = (ChatUiState) value2;
                    Object updated = ChatUiState.copy(current, ot0.L0((Collection) current.messages, chatMessage), null, null, null, null, true, false, false, null, null,
                            false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, false, false, 0, false, false, false, false, false, null, null, false, false, null, null,
                            false, null, null, null, null, null, null, null, false, false, null, null, null, null, false, null,
                            null, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false,
                            false, null, null, null, false, null, false, null, -34, -1, 8388607);
                    if (stateFlow.i(value2, updated)) {
                        // The record update and the clarify submission are both handed to b57.w on
                        // the stored scope and dispatcher, only after the state swap succeeded.
                        b57.w(scope, dispatcher, null, new UpdateRecordBlock(this, chatMessage, currentSessionId, null, 13), 2);
                        b57.w(scope, dispatcher, null, new SubmitClarifyBlock(title, this, hasChoices, questions, map, questionTexts, currentSessionId, requestId2, clarifyRequest, requestId, null), 2);
                        return;
                    }
                }
            }
        }
    }

    /** The chat's state, which the clarify form answers the open question of. */
    @SuppressWarnings("unchecked")
    public p36<ChatUiState> getState() {
        return (p36<ChatUiState>) this.store;
    }

    /**
     * Answers the open question as the chat's clarify answer (ChatViewModelReference 29): by
     * question id in [answers], else with the free text [answer]. With no answer that isn't blank
     * nothing is sent and the question stays open, as the other prompts' answers do.
     */
    public void submit(String answer, Map<String, String> answers) {
        // allMatch is true on an empty map, so empty answers together with blank text also return
        // early.
        if ((answer == null || answer.isBlank()) && answers.values().stream().allMatch(String::isBlank)) {
            return;
        }
        emitClarification(answer, answers);
    }

    /**
     * Calls notifyListeners.n with whether the host key is bound and its bound value, which is
     * null when the key is unbound. The call runs under this object's lock.
     */
    public synchronized void notifyBinding(HostPort sessionIndex, xb2 notifyListeners) {
        sessionIndex.getClass();
        notifyListeners.n(((Map) ((p36) this.bindingsState).getValue()).containsKey(sessionIndex.url.i), ((Map) ((p36) this.bindingsState).getValue()).get(sessionIndex.url.i));
    }

    /**
     * Moves or adds or removes one binding. binding is the old target and context the new one, and
     * either may be null. scopes must equal the bindings the caller started editing.
     */
    public synchronized void replaceBinding(ao2 binding, ao2 context, String provider, Map scopes) {
        scopes.getClass();
        HostPort next = null;
        HostPort previous = (binding == null || !binding.f()) ? null : new HostPort(binding.d, binding.e);
        // A URL that cannot yield a host and port is rejected rather than treated as absent.
        if (previous == null && binding != null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (context != null && context.f()) {
            next = new HostPort(context.d, context.e);
        }
        if (next == null && context != null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Rejects the edit if the bindings changed since the editor read them, for example after
        // another edit or a rotation.
        if (!uw2.F(((p36) this.bindingsState).getValue(), scopes)) {
            throw new IllegalStateException("Certificate bindings changed; reopen the editor");
        }
        // Re-saving the same host and port is allowed, but moving onto a host and port already
        // bound to another entry is not.
        if (next != null && !next.equals(previous) && ((Map) ((p36) this.bindingsState).getValue()).containsKey(next.url.i)) {
            throw new IllegalArgumentException("A binding already exists for this host and port");
        }
        // The old key is removed before the new one is put, so an edit that keeps the same key
        // just replaces its provider.
        Map bindings = pn3.p0((Map) ((p36) this.bindingsState).getValue());
        if (previous != null) {
            bindings.remove(previous.url.i);
        }
        if (next != null) {
            bindings.put(next.url.i, provider);
        }
        // The targets whose tokens are renewed and whose listeners are notified below, built from
        // the previous and next targets.
        List changed = ot0.V0(ot0.Y0(x80.Y(new HostPort[]{previous, next})));
        Map tokens = (Map) this.hostTokens;
        Iterable iterable = changed;
        // The map's initial capacity comes from rn3.e0 on the list size, raised to at least 16.
        int capacity = rn3.e0(pt0.k0(iterable, 10));
        LinkedHashMap freshTokens = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object target : iterable) {
            freshTokens.put(((HostPort) target).url.i, UUID.randomUUID().toString());
        }
        // The fresh tokens are combined with the existing ones by pn3.j0. The wildcard "*" token
        // is then always replaced, so every cache key changes after an edit.
        Map merged = pn3.j0(tokens, freshTokens);
        String wildcardToken = UUID.randomUUID().toString();
        Map updatedTokens;
        if (merged.isEmpty()) {
            updatedTokens = Collections.singletonMap("*", wildcardToken);
            updatedTokens.getClass();
        } else {
            AbstractMap withWildcard = new LinkedHashMap(merged);
            withWildcard.put("*", wildcardToken);
            updatedTokens = withWildcard;
        }
        ((xb2) this.store).n(bindings, updatedTokens);
        // This runs only after the save call above returns; if the save throws, neither the tokens
        // nor the bindings state change and no listener is called.
        this.hostTokens = updatedTokens;
        p36 state = (p36) this.bindingsState;
        Map snapshot = pn3.o0(bindings);
        state.getClass();
        // The state holder gets the new bindings after the save, so observers only see bindings
        // that were persisted.
        state.m(null, snapshot);
        jb2 listener = (jb2) this.callback;
        // Listeners are called once for each element of the changed list, after all state is
        // updated.
        for (Object target : iterable) {
            listener.b(target);
        }
    }

    /**
     * Renews the token for every bound host and the wildcard token, keeping the bindings
     * themselves unchanged.
     */
    public synchronized void rotateTokens() {
        Iterable keys = ((Map) ((p36) this.bindingsState).getValue()).keySet();
        ArrayList arrayList = new ArrayList(pt0.k0(keys, 10));
        for (Object key : keys) {
            String str = (String) key;
            str.getClass();
            zn2 urlBuilder = new zn2();
            urlBuilder.e(null, str);
            ao2 url = urlBuilder.b();
            // Each stored key is parsed back into a URL to get its host and port.
            arrayList.add(url.f() ? new HostPort(url.d, url.e) : null);
        }
        int capacity = rn3.e0(pt0.k0(arrayList, 10));
        int initialCapacity = capacity >= 16 ? capacity : 16;
        LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
        for (Object item : arrayList) {
            HostPort target = (HostPort) item;
            linkedHashMap.put(target.url.i, UUID.randomUUID().toString());
        }
        // The new tokens are combined with the current ones by pn3.j0, and "*" is set to a new
        // UUID.
        Map map = pn3.j0((Map) this.hostTokens, linkedHashMap);
        String string = UUID.randomUUID().toString();
        if (map.isEmpty()) {
            Map singletonMap = Collections.singletonMap("*", string);
            singletonMap.getClass();
            map = singletonMap;
        } else {
            AbstractMap linkedHashMap2 = new LinkedHashMap(map);
            linkedHashMap2.put("*", string);
            map = linkedHashMap2;
        }
        // Unlike replaceBinding, the new tokens are kept and listeners are called even if saving
        // throws.
        try {
            ((xb2) this.store).n(((p36) this.bindingsState).getValue(), map);
        } finally {
            this.hostTokens = map;
            jb2 listener = (jb2) this.callback;
            for (Object target : arrayList) {
                listener.b(target);
            }
        }
    }

    /**
     * Opens the named asset through the application context the platform holds. When no asset
     * manager is reachable, one of two messages, chosen by whether Build.FINGERPRINT is null, goes
     * to gz1.k, and null is returned if that call returns.
     */
    public mu2 openAssetStream() throws IOException {
        dn4 platform = dn4.a;
        c81 androidPlatform = platform != null ? (c81) platform : null;
        Context context = androidPlatform != null ? androidPlatform.b() : null;
        AssetManager assets = context != null ? context.getAssets() : null;
        if (assets != null) {
            InputStream stream = assets.open((String) this.sessionId);
            stream.getClass();
            return xm3.Z(stream);
        }
        if (Build.FINGERPRINT == null) {
            gz1.k("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
        } else {
            gz1.k("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
        }
        return null;
    }
}
