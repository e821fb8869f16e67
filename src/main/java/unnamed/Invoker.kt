/*
 * Wraps many unrelated jobs in one class: a numeric kind plus two untyped slots, delegate and
 * holder, whose contents each constructor chooses. Every method casts those slots to the types it
 * needs, so a method only works on an instance built for a matching kind; on any other it throws
 * at the cast. Areas served include a MediaCodec wrapper, a saved-state registry, JSON RPC calls
 * for groups, an int position table with span items, layout-node dispatch, a program-stream
 * timestamp search, pager snapping, slot reuse and HTTP/WebSocket callbacks. Only onFailure and
 * onResponse branch on kind itself (11 versus the rest); elsewhere the slot contents decide the
 * behaviour.
 */
package unnamed

import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillManager
import androidx.sqlite.SQLiteConnection
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [delegate] and [holder]
 * carry the objects each kind works on.
 */
class Invoker(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
    @JvmField var holder: Any?
) : InstantProvider, ResponseCallback, Cancellable, StreamSourceFactory, SlotReusePolicy, Measurable, StateSaver,
    TimestampSearcher, Codec, SnapOffsetProvider {
    /**
     * Fills the slots by kind. Kind 1 gets an empty HashMap, which snapshot copies. Kind 9 gets
     * two ScopeTables for removeObservation. Kind 13 gets an empty GrowableArray of capacity 16
     * for dispatch. Every other kind gets UnsetValue.INSTANCE in delegate and a lazily built value
     * in holder.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            1 -> delegate = HashMap<Any?, Any?>()
            9 -> {
                delegate = ScopeTable()
                holder = ScopeTable()
            }
            13 -> delegate = GrowableArray<UiNode>(arrayOfNulls(16), 0)
            else -> {
                val lazyValue = LazyFactory.create(InitializerFunction(21))
                delegate = UnsetValue.INSTANCE
                holder = lazyValue
            }
        }
    }

    /**
     * The flag is never read and both slots stay null; the int-array methods treat a null delegate
     * as having no table yet.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Stores the value in delegate and leaves holder null, so methods that cache into holder, such
     * as autofillManager, start empty.
     */
    constructor(value: Any?, kind: Int) : this(kind, value, null)

    /**
     * Kind 23 keeps the store in delegate; holder is a second Invoker of kind 22 wrapping the same
     * store.
     */
    constructor(store: SavedStateStore) : this(23, store, null) {
        holder = Invoker(store, 22)
    }

    /**
     * Kind 3; registry is wrapped in a mutable state object that currentSettings reads back.
     */
    constructor(node: UiNode, registry: NodeSettings) : this(3, node, null) {
        holder = RuntimeSupport.mutableStateOf(registry)
    }

    /**
     * Kind 16 for approachOffset and snapOffset; decay is accepted but not stored.
     */
    constructor(pager: PagingState, selector: SnapOffsetSelector, decay: DecaySpec) : this(16, pager, selector)

    /**
     * Kind 14; the counter starts at 0, and cancel() reads it.
     */
    constructor(tracker: CancelTarget) : this(14, tracker, null) {
        holder = AtomicCounter(0)
    }

    /**
     * Kind 20; the ByteReader in holder is the scratch buffer reused by every searchForTimestamp
     * call and emptied by onSearchFinished.
     */
    constructor(instant: ClockAdjuster) : this(20, instant, null) {
        holder = ByteReader()
    }

    /**
     * Kind 12; delegate is a kind-1 Invoker holding an empty HashMap, which createSource passes on
     * to each new source.
     */
    constructor(spec: HttpSourceConfig) : this(12, null, spec) {
        delegate = Invoker(1)
    }

    /**
     * On API 35 and up with a loudness holder, the codec is added to the controller if there is
     * one. It is recorded in the set in loudness.first only when there is no controller or
     * addMediaCodec returns true, and the result of that set add goes to RuntimeSupport.verify.
     */
    constructor(codec: MediaCodec, loudness: SharedHolder?) : this(29, codec, loudness) {
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            val controller = loudness.third as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                RuntimeSupport.verify((loudness.first as HashSet<Any?>).add(codec))
            }
        }
    }

    /**
     * Kind 4; the ObjectIntTable in holder is the per-content-type counter that retainSlots clears
     * and refills on each call.
     */
    constructor(registry: ContentTypeResolver) : this(4, registry, null) {
        ObjectIntTableDefaults.EMPTY
        holder = ObjectIntTable()
    }

    /**
     * Kind 11 stores the callback in delegate and the typed call in holder; onFailure and
     * onResponse branch on this kind.
     */
    constructor(call: TypedCall, callback: TypedCallback) : this(11, callback, call)

    /**
     * Kind 19; delegate is the connection and holder a fresh ConnectionHelper.
     */
    constructor(snapshot: SQLiteConnection) : this(19, snapshot, null) {
        holder = ConnectionHelper(25)
    }

    override fun hasContent(): Boolean = (delegate as Measurable).hasContent()

    /**
     * For kind 11, the stored TypedCall is reported, not the HttpCall argument. Throwables from
     * the callback go through FatalErrors.rethrowIfFatal and are otherwise only printed. Other
     * kinds fail the WebSocketSession in delegate without a response.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        when (kind) {
            11 -> try {
                (delegate as TypedCallback).onFailure(holder as TypedCall, e)
            } catch (t: Throwable) {
                FatalErrors.rethrowIfFatal(t)
                t.printStackTrace()
            }
            else -> WebSocketSession.fail(delegate as WebSocketSession, e, null, 6)
        }
    }

    override fun subscribeToVendorParameters(arrayList: ArrayList<String>) { (delegate as MediaCodec).subscribeToVendorParameters(arrayList) }

    /**
     * Listener calls are routed through a FrameRenderedForwarder that holds this wrapper.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler) { (delegate as MediaCodec).setOnFrameRenderedListener(FrameRenderedForwarder(this, listener, 1), handler) }

    /**
     * Drops the data kept from the last search by pointing the shared reader at an empty array of
     * length 0.
     */
    override fun onSearchFinished() { val reader = holder as ByteReader; val byteArray = ArrayConstants.EMPTY_BYTES; reader.resetWith(byteArray.size, byteArray) }

    override fun unsubscribeFromVendorParameters(arrayList: ArrayList<String>) { (delegate as MediaCodec).unsubscribeFromVendorParameters(arrayList) }

    /**
     * Sends the six fields to "groups.approve" through the RpcClient in delegate, then decodes the
     * reply with the JsonCodec in holder. The reply must be a JsonValue that JsonValues.asObject
     * can turn into an object; the same call-and-decode path is used by every groups.* method
     * here.
     */
    suspend fun approve(
        roomId: String,
        memberId: String,
        taskId: String,
        executionGeneration: Int,
        choice: String,
        requestId: String
    ): GroupApproveResult {
        // executionGeneration stays an Int in the parameter map; it is not converted to text.
        val params = Maps.fromPairs(
            KeyValue("room_id", roomId),
            KeyValue("member_id", memberId),
            KeyValue("task_id", taskId),
            KeyValue("execution_generation", executionGeneration),
            KeyValue("choice", choice),
            KeyValue("request_id", requestId),
        )
        val response = (delegate as RpcClient).call("groups.approve", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupApproveResult.serializer(), body)
    }

    /**
     * Resets every entry to -1, the marker ensureSize and the offset methods use for an empty
     * position, and keeps the array size. It also drops the span item list in holder.
     */
    fun clear() {
        val data = delegate as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        holder = null
    }

    /**
     * Works only after performRestore has marked the store restored; otherwise it calls
     * Throwables.raiseState. Each key can be consumed once, because its entry is removed after
     * reading, so a second call for the same key returns null.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val store = delegate as SavedStateStore
        if (store.restored) {
            val restored = store.restoredState ?: return null
            val bundle2 = if (restored.containsKey(key)) StateSupport.readBundle(key, restored) else null
            restored.remove(key)
            // When the last restored entry is consumed, restoredState becomes null, so performSave
            // has nothing left to merge.
            if (restored.isEmpty) store.restoredState = null
            return bundle2
        }
        Throwables.raiseState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    suspend fun createGroup(name: String, members: ArrayList<*>): GroupCreateResult {
        val uuid = UUID.randomUUID().toString()
        // Room ids are "room-" followed by the first 20 hex digits of a random UUID.
        val roomId = "room-" + StringSlicing.takeFirst(20, StringConversions.replaceAll(uuid, "-", ""))
        // members is passed through as given; the room id is made here on the client.
        val params = Maps.fromPairs(
            KeyValue("room_id", roomId),
            KeyValue("name", name),
            KeyValue("members", members),
        )
        val response = (delegate as RpcClient).call("groups.create", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupCreateResult.serializer(), body)
    }

    suspend fun disbandGroup(roomId: String): GroupDisbandResult {
        // The request carries the room id only.
        val params = Collections.singletonMap("room_id", roomId)
        val response = (delegate as RpcClient).call("groups.disband", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupDisbandResult.serializer(), body)
    }

    /**
     * Runs dispatchDirty for the queued nodes in one batch. The nodes are sorted by
     * DepthComparator and copied into a cache array kept in holder between calls. The queue is
     * emptied before any node is visited.
     */
    fun dispatch() {
        val nodes = delegate as GrowableArray<UiNode>
        val comparator = DepthComparator.INSTANCE
        val content = nodes.content
        val size = nodes.size
        var i = 0
        Arrays.sort(content, 0, size, comparator)
        var count = nodes.size
        var cache = holder as Array<UiNode?>?
        if (cache == null || cache.size < count) {
            cache = arrayOfNulls(Math.max(16, count))
        }
        // While the loop runs, holder is null, so a nested dispatch call allocates its own cache
        // instead of sharing this one.
        holder = null
        while (i < count) {
            cache[i] = nodes.content[i] as UiNode?
            i++
        }
        nodes.clear()
        count--
        // Dispatch in reverse of the sorted order.
        while (-1 < count) {
            val node = cache[count]!!
            // A node whose flag was cleared earlier in this pass, for example as a child of a node
            // dispatched before it, is skipped.
            if (node.needsDispatch) {
                dispatchDirty(node)
            }
            // Each slot is nulled after use so the kept cache holds no nodes between calls.
            cache[count] = null
            count--
        }
        holder = cache
    }

    /**
     * Makes index position valid in the table. With no table yet, it allocates max(position, 10) +
     * 1 entries all set to -1, so position 3 gives 11 entries.
     */
    fun ensureSize(position: Int) {
        val data = delegate as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            delegate = created
            Arrays.fill(created, -1)
            return
        }
        // The size doubles until it exceeds position: with 11 entries and position 30, it goes 22,
        // then 44. Old values are copied and the new tail is set to -1.
        if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            delegate = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    fun currentSettings(): NodeSettings = (holder as ObservableState<*>).value as NodeSettings

    /**
     * Looks up the AutofillManager service from the Context in delegate once and caches it in
     * holder. If the service is missing, it calls raiseState.
     */
    fun autofillManager(): AutofillManager? {
        val cached = holder as AutofillManager?
        if (cached == null) {
            val systemService = (delegate as Context).getSystemService(AutofillManager::class.java)
            if (systemService != null) {
                holder = systemService
                return systemService
            }
            Throwables.raiseState("Could not locate AutofillManager from context")
            return null
        }
        return cached
    }

    /**
     * Scans the providers under the store lock and returns the provider stored for an equal key;
     * it returns null when no key matches or the matching value is null.
     */
    fun findProvider(key: String): StateProvider? {
        val store = delegate as SavedStateStore
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                val entryKey = entry.key as String
                val value = entry.value as StateProvider?
                val provider = if (Equality.areEqual(entryKey, key)) value else null
                if (provider != null) {
                    return provider
                }
            }
            return null
        }
    }

    /**
     * Synchronized so concurrent first calls build only one copy. The first call caches an
     * unmodifiable copy of the delegate map; later changes to that map are not seen while holder
     * stays set.
     */
    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        if (holder as Map<*, *>? == null) {
            holder = Collections.unmodifiableMap(HashMap(delegate as HashMap<Any?, Any?>))
        }
        return holder as Map<Any?, Any?>
    }

    suspend fun fetchLog(roomId: String, sinceSeq: Int, limit: Int): GroupLogResult {
        // since_seq and limit are sent as given, with no range check here.
        val params = Maps.fromPairs(
            KeyValue("room_id", roomId),
            KeyValue("since_seq", sinceSeq),
            KeyValue("limit", limit),
        )
        val response = (delegate as RpcClient).call("groups.log", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupLogResult.serializer(), body)
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // Below API 27 this does nothing; from 27 up it requires autofillManager to return
        // non-null.
        if (Build.VERSION.SDK_INT >= 27) {
            autofillManager()!!.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Opens itemCount empty slots at positionStart, but only if the table exists and positionStart
     * is inside it. For example, with 11 entries, start 2 and count 3, entries 2..7 move to 5..10,
     * the old 8..10 fall off, 2..4 become -1, and span items at position 2 or later move up by 3.
     */
    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        val data = delegate as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            // Makes sure index end exists; the table does not otherwise grow by itemCount.
            ensureSize(end)
            val grown = delegate as IntArray
            System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
            Arrays.fill(delegate as IntArray, positionStart, end, -1)
            val items = holder as ArrayList<*>?
            if (items != null) {
                for (i in items.size - 1 downTo 0) {
                    val item = (holder as ArrayList<*>)[i] as SpanItem
                    val position = item.position
                    if (position >= positionStart) {
                        item.position = position + itemCount
                    }
                }
            }
        }
    }

    /**
     * Closes a gap of itemCount entries at positionStart. With 11 entries, start 2 and count 3,
     * entries 5..10 move to 2..7 and 8..10 become -1. A span item at 3 is removed and one at 6
     * becomes 3.
     */
    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        val data = delegate as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            ensureSize(end)
            val grown = delegate as IntArray
            System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
            val current = delegate as IntArray
            Arrays.fill(current, current.size - itemCount, current.size, -1)
            val items = holder as ArrayList<*>?
            if (items != null) {
                // The list is walked from the end so removeAt does not shift items that are still
                // to be visited.
                for (i in items.size - 1 downTo 0) {
                    val item = (holder as ArrayList<*>)[i] as SpanItem
                    val position = item.position
                    if (position >= positionStart) {
                        if (position < end) {
                            (holder as ArrayList<*>).removeAt(i)
                        } else {
                            item.position = position - itemCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the store if needed. It accepts a restore only while the owner's lifecycle is below
     * STARTED, and only once. The nested bundle under the registry key becomes restoredState, or
     * null if it is missing, and restored is set. A second call, or a call at STARTED or later,
     * raises an error naming the problem.
     */
    fun performRestore(savedState: Bundle?) {
        val store = delegate as SavedStateStore
        val owner = store.owner
        if (!store.attached) {
            store.attach()
        }
        if (owner.lifecycle.currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!store.restored) {
                store.restoredState =
                    if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                        StateSupport.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
                    else null
                store.restored = true
                return
            }
            Throwables.raiseState("SavedStateRegistry was already restored.")
            return
        }
        Messages.raiseWithValue(owner.lifecycle.currentState, "performRestore cannot be called when owner is ")
    }

    /**
     * Builds one bundle from the restored entries not yet consumed, then adds each provider's
     * saveState under its key. A provider's result therefore replaces an unconsumed restored entry
     * with the same key. The bundle is written to outBundle only when non-empty.
     */
    fun performSave(outBundle: Bundle) {
        val store = delegate as SavedStateStore
        val state = CompatSupport.bundleOf()
        val restored = store.restoredState
        if (restored != null) {
            state.putAll(restored)
        }
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                val key = entry.key as String
                val saved = (entry.value as StateProvider).saveState()
                state.putBundle(key, saved)
            }
        }
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Keys are unique. Registering the same key twice throws IllegalArgumentException, and the
     * check and insert happen under one lock.
     */
    fun registerProvider(key: String, provider: StateProvider) {
        val store = delegate as SavedStateStore
        synchronized(store.lock) {
            if (store.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            store.providers.put(key, provider)
        }
    }

    suspend fun fetchState(roomId: String): GroupStateResult {
        val params = Collections.singletonMap("room_id", roomId)
        val response = (delegate as RpcClient).call("groups.state", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupStateResult.serializer(), body)
    }

    /**
     * Calls stop first only on API 30 to 32. The finally block makes the loudness removal on API
     * 35 and up, and the codec release, happen even if stop throws.
     */
    override fun release() {
        val loudness = holder as SharedHolder?
        val mediaCodec = delegate as MediaCodec
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) mediaCodec.stop()
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudness != null) loudness.removeCodec(mediaCodec)
            mediaCodec.release()
        }
    }

    /**
     * Allowed only while the store still permits saving. It creates the RecreatorRegistry in
     * holder on first use and checks by reflection that AutoRecreated has a no-argument
     * constructor. It then records the class name so the registry can recreate it; without that
     * constructor it throws IllegalArgumentException.
     */
    fun registerRecreation() {
        if ((delegate as SavedStateStore).allowingSave) {
            val recreator = holder as RecreatorRegistry?
            holder = recreator ?: RecreatorRegistry(this)
            try {
                AutoRecreated::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + AutoRecreated::class.java.simpleName +
                        " must have default constructor in order to be automatically recreated", e
                )
            }
            val registry = holder as RecreatorRegistry?
            if (registry != null) {
                val name = AutoRecreated::class.java.name
                registry.classNames.add(name)
            }
            return
        }
        Throwables.raiseState("Can not perform this action after onSaveInstanceState")
    }

    override fun setParameters(byteBuffer: Bundle) { (delegate as MediaCodec).setParameters(byteBuffer) }

    /**
     * Derives the thread id like the room id in createGroup: "thread-" plus the first 20 of the 32
     * hex digits left after removing the UUID's hyphens. The payload is a nested map of text and
     * thread_id.
     */
    suspend fun sendMessage(roomId: String, text: String, eventId: String?): GroupSendResult {
        val uuid = UUID.randomUUID().toString()
        val threadId = "thread-" + StringSlicing.takeFirst(20, StringConversions.replaceAll(uuid, "-", ""))
        val payloadBuilder = MutableMapBuilder()
        payloadBuilder.put("text", text)
        payloadBuilder.put("thread_id", threadId)
        val payload = payloadBuilder.build()
        val paramsBuilder = MutableMapBuilder()
        paramsBuilder.put("room_id", roomId)
        // With a null eventId, the event_id key is left out instead of being sent as null.
        if (eventId != null) {
            paramsBuilder.put("event_id", eventId)
        }
        paramsBuilder.put("payload", payload)
        val params = paramsBuilder.build()
        val response = (delegate as RpcClient).call("groups.send", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupSendResult.serializer(), body)
    }

    /**
     * Uses offset 0 and passes the platform CryptoInfo. duration goes in the presentation-time
     * position and amount in the flags position.
     */
    override fun queueSecureInputBuffer(id: Int, cryptoInfo: CryptoInfoHolder, duration: Long, amount: Int) { (delegate as MediaCodec).queueSecureInputBuffer(id, 0, cryptoInfo.platformInfo, duration, amount) }

    suspend fun stopTask(roomId: String, cancelId: String): GroupStopResult {
        val params = Maps.fromPairs(KeyValue("room_id", roomId), KeyValue("cancel_id", cancelId))
        val response = (delegate as RpcClient).call("groups.stop", params) as JsonValue
        val codec = holder as JsonCodec
        val body = JsonValues.asObject(response)
        return codec.decode(GroupStopResult.serializer(), body)
    }

    /**
     * compareAndSet(1, 1) succeeds only when the counter already holds 1 and leaves it unchanged.
     * The target is cancelled only when the counter is not 1; it starts at 0.
     */
    override fun cancel() { if (!(holder as AtomicCounter).compareAndSet(1, 1)) (delegate as CancelTarget).cancel() }

    /**
     * Maps amount to the size, mediaTime to the presentation time and duration to the flags
     * argument, with offset 0.
     */
    override fun queueInputBuffer(id: Int, amount: Int, duration: Int, mediaTime: Long) { (delegate as MediaCodec).queueInputBuffer(id, 0, amount, mediaTime, duration) }

    /**
     * Removes derived from the holder table. Its value is either one ObservedScope or a ScopeList
     * of them, and each of those scopes is then removed from the delegate table with a predicate
     * tied to derived. If derived was not in the holder table, nothing changes.
     */
    fun removeObservation(derived: DerivedValue) {
        val scopes = delegate as ScopeTable
        val removed = (holder as ScopeTable).remove(derived)
        if (removed != null) {
            if (removed is ScopeList) {
                val content = removed.content
                val size = removed.size
                for (i in 0..<size) {
                    val scope = content[i] as ObservedScope
                    ScopeMapOps.removeScope(scopes, scope, KeyPredicate(derived, 2))
                }
            } else {
                ScopeMapOps.removeScope(scopes, removed as ObservedScope, KeyPredicate(derived, 2))
            }
        }
    }

    /**
     * Looks for the pack whose clock value brackets the target time amount. It reads up to 20000
     * bytes from the current position and scans for pack headers. The result is -1 with that time
     * when the first timestamp already exceeds the target, and 0 with a byte position when the
     * target falls at or just after a pack. It is -2 with the last time when every timestamp is at
     * or below the target, or NOT_FOUND when none is read.
     */
    override fun searchForTimestamp(extractor: SeekableInput, amount: Long): TimestampSearchResult {
        val pos = extractor.getPosition()
        // Near the end of the input, the window shrinks to the bytes left.
        val min = Math.min(20000L, extractor.getLength() - pos).toInt()
        val reader = holder as ByteReader
        reader.reset(min)
        extractor.peekFully(reader.data, 0, min)
        var newSchemeData = -1
        var csd = -1
        // This value is the sentinel readScr returns when there is no timestamp, so baseIv starts
        // as "no timestamp seen yet".
        var baseIv = -9223372036854775807L

        while (reader.bytesLeft() >= 4) {
            // 442 (0x1BA) is the pack header start code.
            if (ByteReading.readIntAt(reader.position, reader.data) != 442) {
                reader.skip(1)
                continue
            }

            reader.skip(4)
            val weakWakelock = PsTimestamps.readScr(reader)
            if (weakWakelock != -9223372036854775807L) {
                val orNull = (delegate as ClockAdjuster).adjust(weakWakelock)
                // Example with target 5000000: if the first pack reads 6000000, the result is -1
                // with 6000000. If an earlier pack read 4800000, the result is 0 at that earlier
                // pack's recorded position.
                if (orNull > amount) {
                    if (baseIv == -9223372036854775807L) {
                        return TimestampSearchResult(-1, orNull, pos)
                    }
                    return TimestampSearchResult(0, -9223372036854775807L, pos + csd)
                }

                baseIv = orNull
                csd = reader.position
                // Example: with target 5000000, a pack at 4950000 gives 5050000, which is past the
                // target, so this pack is close enough and is returned at once.
                if (100000L + baseIv > amount) {
                    return TimestampSearchResult(0, -9223372036854775807L, pos + csd)
                }
            }

            // Each bounds check below that fails moves the reader to the end of the window, which
            // also ends the outer scan.
            val capacity = reader.limit
            run skipHeaders@{
                if (reader.bytesLeft() < 10) {
                    reader.setPosition(capacity)
                    return@skipHeaders
                }

                reader.skip(9)
                // After 9 more header bytes, the low three bits of the next byte give the number
                // of stuffing bytes to skip, from 0 to 7.
                val stuffingLength = reader.readUnsignedByte() and 7
                if (reader.bytesLeft() < stuffingLength) {
                    reader.setPosition(capacity)
                    return@skipHeaders
                }

                reader.skip(stuffingLength)
                if (reader.bytesLeft() < 4) {
                    reader.setPosition(capacity)
                    return@skipHeaders
                }

                // 443 (0x1BB) is the system header start code.
                if (ByteReading.readIntAt(reader.position, reader.data) == 443) {
                    reader.skip(4)
                    // The system header gives its own length in two bytes; the whole header is
                    // skipped.
                    val headerLength = reader.readUnsignedShort()
                    if (reader.bytesLeft() < headerLength) {
                        reader.setPosition(capacity)
                        return@skipHeaders
                    }
                    reader.skip(headerLength)
                }

                while (reader.bytesLeft() >= 4) {
                    val startCode = ByteReading.readIntAt(reader.position, reader.data)
                    // startCode ushr 8 equals 1 only when the first three bytes are 00 00 01. The
                    // loop stops at the next pack header, at 441, or at anything without that
                    // prefix.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }

                    reader.skip(4)
                    if (reader.bytesLeft() < 2) {
                        reader.setPosition(capacity)
                        break
                    }

                    val pesLength = reader.readUnsignedShort()
                    // Skipping is capped at the window end, so a declared length that runs past
                    // the read bytes ends the scan cleanly.
                    reader.setPosition(Math.min(reader.limit, reader.position + pesLength))
                }
            }

            // Records where this pack's packets end; a -2 result reports this position for the
            // last pack.
            newSchemeData = reader.position
        }

        return if (baseIv != -9223372036854775807L) TimestampSearchResult(-2, baseIv, pos + newSchemeData) else TimestampSearchResult.NOT_FOUND
    }

    override fun discardOutputBuffer(id: Int) { (delegate as MediaCodec).releaseOutputBuffer(id, false) }
    override fun flush() { (delegate as MediaCodec).flush() }
    /**
     * Trims candidate so each content type keeps at most 7 slots, in set order. For example, 9
     * slots of one type keep the first 7 and lose the last 2. Links are read from bits 31 to 61 of
     * each node word, and Int.MAX_VALUE ends the chain.
     */
    override fun retainSlots(candidate: SlotIdSet) {
        val counts = holder as ObjectIntTable
        counts.clear()
        val set = candidate.backing as OrderedScatterSet
        val elements = set.elements
        val nodes = set.nodes
        var next: Int
        var index = set.head
        // At most 7 slots are kept per content type.
        while (index != Int.MAX_VALUE) {
            // next is read before any removal, so removing the current slot does not break the
            // walk.
            next = (nodes[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (delegate as ContentTypeResolver).contentTypeOf(slotId)
            val found = counts.indexOf(contentType)
            var count = if (found >= 0) counts.values[found] else 0
            if (count == 7) {
                candidate.remove(slotId)
            } else {
                count++
                counts.put(count, contentType)
            }
            index = next
        }
    }

    override fun getOutputFormat(): MediaFormat = (delegate as MediaCodec).outputFormat

    override fun restore(value: Any?): Any? = (holder as ValueMapper).apply(value)
    /**
     * Works in whole pages of pageSize plus spacing, returning 0 when that span is 0. A negative
     * velocity counts from the next page. The target page is clamped to the page range and then to
     * one page either side of the current one. The result is the pages moved times the span, minus
     * one span, floored at 0 and signed like the velocity.
     */
    override fun approachOffset(proposedVelocity: Float, decayOffset: Float): Float {
        val pager = delegate as PagingState
        val pageSize = pager.pageSize()
        val metricsState = pager.metricsState
        val pageSpan = (metricsState.value as PageMetrics).spacing + pageSize
        if (pageSpan == 0) return 0F
        var currentPage = pager.currentPage
        if (proposedVelocity < 0F) currentPage++
        val target = (decayOffset / pageSpan).toInt() + currentPage
        val maxIndex = pager.pageCount()
        var distance = 0
        val clamped = RangeMath.clamp(target, 0, maxIndex)
        pager.pageSize()
        val spacing = (metricsState.value as PageMetrics).spacing
        val current = currentPage.toLong()
        val min = current - 1L
        val max = current + 1L
        // Example: span 100, current page 3, positive velocity, decayOffset 250, 10 pages. The
        // target is 5, clamped to 4, so |1|*100 - 100 = 0 and 0 is returned.
        val offset = Math.abs(
            (RangeMath.clamp(
                RangeMath.clamp(
                    clamped,
                    (if (min < 0L) 0L else min).toInt(),
                    (if (max > 2147483647L) 2147483647L else max).toInt()
                ),
                0,
                pager.pageCount()
            ) - currentPage) * pageSpan
        ) - pageSpan
        if (offset >= 0) distance = offset

        if (distance == 0) {
            return distance.toFloat()
        }
        return Math.signum(proposedVelocity) * distance
    }

    override fun detachOutputSurface() { (delegate as MediaCodec).detachOutputSurface() }
    override fun renderOutputBuffer(index: Int, ts: Long) { (delegate as MediaCodec).releaseOutputBuffer(index, ts) }

    override fun dequeueInputBufferIndex(): Int = (delegate as MediaCodec).dequeueInputBuffer(0L)

    /**
     * Two handles are compatible exactly when the resolver maps them to equal content types,
     * including both null.
     */
    override fun areCompatible(handle: Any?, other: Any?): Boolean {
        val resolver = delegate as ContentTypeResolver
        return Equality.areEqual(resolver.contentTypeOf(handle), resolver.contentTypeOf(other))
    }

    /**
     * Finds the nearest item offsets on each side of zero. backward is the largest offset at or
     * below 0 and forward the smallest at or above 0. For example, offsets -120, 30 and 180 give
     * -120 and 30; if one side has no items, it takes the other side's value.
     */
    override fun snapOffset(bounds: Float): Float {
        val pager = delegate as PagingState

        val anchor = pager.layoutInfo().snapAnchor
        val viewport = pager.layoutInfo().visibleItems
        val size = viewport.size
        var maxFactor = Float.NEGATIVE_INFINITY
        var minFactor = Float.POSITIVE_INFINITY

        for (i in 0..<size) {
            val element = viewport[i] as VisibleItem
            RangeMath.viewportSize(pager.layoutInfo())
            val afterPadding = pager.layoutInfo().afterPadding
            val beforePadding = pager.layoutInfo().beforePadding
            val itemSpacing = pager.layoutInfo().itemSpacing
            val snapOffset = element.offset
            pager.pageCount()

            val promoted = snapOffset - 0.0F
            if (promoted <= 0.0F && promoted > maxFactor) {
                maxFactor = promoted
            }

            if (promoted >= 0.0F && promoted < minFactor) {
                minFactor = promoted
            }
        }

        if (maxFactor == Float.NEGATIVE_INFINITY) {
            maxFactor = minFactor
        }

        if (minFactor == Float.POSITIVE_INFINITY) {
            minFactor = maxFactor
        }

        var backward = maxFactor
        var forward = minFactor

        // At the forward end of the range, forward becomes 0, and backward becomes 0 too when the
        // gesture moves forward. The backward end mirrors this.
        if (!pager.canScrollForward()) {
            val proj = StateSupport.movesForward(pager, bounds)
            forward = 0F
            if (proj) backward = 0F
        }

        if (!pager.canScrollBackward()) {
            val proj = StateSupport.movesForward(pager, bounds)

            backward = 0F
            if (!proj) forward = 0F
        }

        // The selector picks the final offset. A value other than the two candidates or 0 is
        // reported but still used, and an infinity, which remains when no items are visible,
        // becomes 0.
        val q = ((holder as SnapOffsetSelector).select(bounds, backward, forward) as Number).toFloat()

        if (q != backward && q != forward && q != 0.0F) {
            AssertionReporter.report("Final Snapping Offset Should Be one of $backward, $forward or 0.0")
        }

        return if (q == Float.POSITIVE_INFINITY || q == Float.NEGATIVE_INFINITY) 0F else q
    }

    override fun save(key: SaveScope, value: Any?): Any? { return (delegate as ScopedValueMapper).apply(key, value) }

    /**
     * Retries at once, with zero timeout, while the codec returns -3; any other index or code is
     * returned.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = (delegate as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
        } while (index == -3)
        return index
    }

    /**
     * For kind 11, a parse failure goes to callback.onFailure and nothing else is called. A parsed
     * response goes to onResponse, and non-fatal errors from either callback are only printed.
     * Other kinds treat the response as a WebSocket upgrade. They negotiate extensions, set up the
     * writer, reader and pinger, and then read frames on this thread until a close code arrives.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when (kind) {
            11 -> {
                val callback = delegate as TypedCallback
                val typedCall = holder as TypedCall
                val parsed = try {
                    typedCall.parseResponse(response)
                } catch (t: Throwable) {
                    FatalErrors.rethrowIfFatal(t)
                    try {
                        callback.onFailure(typedCall, t)
                    } catch (t2: Throwable) {
                        FatalErrors.rethrowIfFatal(t2)
                        t2.printStackTrace()
                    }
                    return
                }
                try {
                    callback.onResponse(typedCall, parsed)
                } catch (t: Throwable) {
                    FatalErrors.rethrowIfFatal(t)
                    t.printStackTrace()
                }
            }

            else -> {
                val exchange = try {
                    (delegate as WebSocketSession).checkUpgrade(response)
                } catch (e: IOException) {
                    // When the upgrade check fails, the session is failed and the response closed.
                    // Then the exchange's input and output channels are each closed if present.
                    WebSocketSession.fail(delegate as WebSocketSession, e, response, 4)
                    InternalUtils.closeQuietly(response)
                    val failedExchange = response.exchange
                    if (failedExchange != null) {
                        val input = failedExchange.inputChannel()
                        if (input != null) {
                            InternalUtils.closeInputQuietly(input)
                        }
                    }
                    val failedExchange2 = response.exchange
                    if (failedExchange2 != null) {
                        val output = failedExchange2.outputChannel()
                        if (output != null) {
                            InternalUtils.closeOutputQuietly(output)
                            return
                        }
                    }
                    return
                }

                val headers = response.headers
                val size = headers.size()

                var perMessageDeflate = false
                var clientNoContextTakeover = false
                var serverNoContextTakeover = false
                var unexpectedValues = false
                var clientMaxWindowBits: Int? = null
                var serverMaxWindowBits: Int? = null

                // Every Sec-WebSocket-Extensions header is parsed. Each value splits on commas
                // into extensions and each extension on semicolons into parameters, and anything
                // not understood sets unexpectedValues.
                for (index in 0..<size) {
                    if (!headers.nameAt(index).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                        continue
                    }

                    val header = headers.valueAt(index)
                    var pos = 0
                    while (pos < header.length) {
                        val idx = InternalUtils.delimiterOffsetOrEnd(header, ',', pos, 0, 4)
                        val subIdx = InternalUtils.delimiterOffset(header, ';', pos, idx)
                        val tokenStart = InternalUtils.trimStart(header, pos, subIdx)
                        val extString = header.substring(tokenStart, InternalUtils.trimEnd(header, tokenStart, subIdx))
                        // next is the first parameter after the extension name. When the extension
                        // has no parameters, it is the position just past the comma.
                        var next = subIdx + 1
                        if (extString.equals("permessage-deflate", ignoreCase = true)) {
                            if (perMessageDeflate) unexpectedValues = true
                            pos = next

                            while (pos < idx) {
                                next = InternalUtils.delimiterOffset(header, ';', pos, idx)
                                var equalsIdx = InternalUtils.delimiterOffset(header, '=', pos, next)
                                val nameStart = InternalUtils.trimStart(header, pos, equalsIdx)
                                val rawValue = header.substring(nameStart, InternalUtils.trimEnd(header, nameStart, equalsIdx))
                                val rawValue2: String?
                                if (equalsIdx < next) {
                                    equalsIdx++
                                    val valueStart = InternalUtils.trimStart(header, equalsIdx, next)
                                    rawValue2 = StringSlicing.removeSurrounding(
                                        header.substring(valueStart, InternalUtils.trimEnd(header, valueStart, next)),
                                        "\""
                                    )
                                } else {
                                    rawValue2 = null
                                }
                                next++

                                if (rawValue.equals("client_max_window_bits", ignoreCase = true)) {
                                    if (clientMaxWindowBits != null) unexpectedValues = true
                                    // A missing or non-numeric window size leaves null and falls
                                    // through to be flagged; a repeated parameter is flagged as
                                    // well.
                                    clientMaxWindowBits = if (rawValue2 != null) StringConversions.toIntOrNull(rawValue2) else null
                                    if (clientMaxWindowBits != null) {
                                        pos = next
                                        continue
                                    }
                                } else if (rawValue.equals("client_no_context_takeover", ignoreCase = true)) {
                                    if (clientNoContextTakeover) unexpectedValues = true
                                    // The no-context-takeover flags take no value; giving one is
                                    // flagged.
                                    if (rawValue2 != null) unexpectedValues = true
                                    pos = next
                                    clientNoContextTakeover = true
                                    continue
                                } else if (rawValue.equals("server_max_window_bits", ignoreCase = true)) {
                                    if (serverMaxWindowBits != null) unexpectedValues = true
                                    serverMaxWindowBits = if (rawValue2 != null) StringConversions.toIntOrNull(rawValue2) else null
                                    if (serverMaxWindowBits != null) {
                                        pos = next
                                        continue
                                    }
                                } else if (rawValue.equals("server_no_context_takeover", ignoreCase = true)) {
                                    if (serverNoContextTakeover) unexpectedValues = true
                                    if (rawValue2 != null) unexpectedValues = true
                                    pos = next
                                    serverNoContextTakeover = true
                                    continue
                                }

                                // Unknown parameter or a window size that is not a number.
                                pos = next
                                unexpectedValues = true
                            }
                            perMessageDeflate = true
                            continue
                        }

                        // Unsupported extension.
                        pos = next
                        unexpectedValues = true
                    }
                }

                val extensions = SocketExtensions(
                    perMessageDeflate,
                    clientMaxWindowBits,
                    clientNoContextTakeover,
                    serverMaxWindowBits,
                    serverNoContextTakeover,
                    unexpectedValues
                )
                (delegate as WebSocketSession).extensions = extensions
                // The extensions are accepted only with no unexpected value, no
                // client_max_window_bits, and a server_max_window_bits that is absent or 8 to 15.
                // For example, "permessage-deflate; server_max_window_bits=12" passes, while any
                // client_max_window_bits value clears the queue and closes with code 1010.
                run check@{
                    if (!unexpectedValues && clientMaxWindowBits == null) {
                        val bits = serverMaxWindowBits ?: return@check
                        if (8 <= bits && bits < 16) return@check
                    }

                    val session = delegate as WebSocketSession
                    synchronized(session) {
                        session.pendingQueue.clear()
                        session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
                    }
                }

                val name = "${ClientInfo.NAME} WebSocket ${(holder as HttpRequest).url.redact()}"
                val webSocket = delegate as WebSocketSession
                // The holder's second and third members serve below as the frame source and sink.
                val streams = SharedHolder(exchange)
                val negotiated = webSocket.extensions!!
                synchronized(webSocket) {
                    webSocket.name = name
                    webSocket.streams = streams
                    // The writer compresses by the negotiated deflate flag and the client
                    // no-context-takeover flag. The reader uses the server flag instead.
                    webSocket.writer = FrameWriter(
                        streams.third as ByteSink,
                        webSocket.random,
                        negotiated.perMessageDeflate,
                        negotiated.clientNoContextTakeover,
                        webSocket.minimumDeflateSize
                    )
                    webSocket.writerTask = WriterTask(webSocket)
                    val pingInterval = webSocket.pingIntervalMillis
                    // A zero interval means no pings; otherwise the first ping is scheduled one
                    // interval after opening.
                    if (pingInterval != 0L) {
                        val nanos = TimeUnit.MILLISECONDS.toNanos(pingInterval)
                        val webSocketExecutor = webSocket.taskQueue
                        val taskName = "$name ping"
                        val pinger = PingRunner(webSocket, nanos, 2)
                        webSocketExecutor.schedule(NamedTask(taskName, pinger), nanos)
                    }

                    // Messages queued before the socket opened are flushed now.
                    if (!webSocket.pendingQueue.isEmpty()) {
                        webSocket.runWriter()
                    }
                }
                webSocket.reader = FrameReader(
                    streams.second as ByteSource,
                    webSocket,
                    negotiated.perMessageDeflate,
                    negotiated.serverNoContextTakeover
                )
                val webSocket2Ref = delegate as WebSocketSession
                // onOpen runs before any frame is read. Any exception fails the session, and
                // finishReader runs however the loop ends.
                try {
                    webSocket2Ref.listener.onOpen(webSocket2Ref, response)
                    while (webSocket2Ref.receivedCloseCode == -1) {
                        val reader = webSocket2Ref.reader!!
                        reader.processNextFrame()
                    }
                } catch (e2: Exception) {
                    WebSocketSession.fail(webSocket2Ref, e2, null, 6)
                } finally {
                    webSocket2Ref.finishReader()
                }
            }
        }
    }

    override fun setVideoScalingMode(id: Int) { (delegate as MediaCodec).setVideoScalingMode(id) }

    override fun toInstant(): Instant2 {
        // Always throws. The message joins the text in delegate with the input in holder, cut to
        // at most 64 characters.
        throw InstantParseException("${this.delegate as String} when parsing an Instant from \"${TextTruncation.truncate(64, this.holder as String)}\"")
    }

    /**
     * Adds the entries of the reader's current group to the delegate's items. With no current
     * group, shown by a negative index, only the delegate's list is returned.
     */
    override fun itemsFor(index: Int?): List<Any?> {
        val list = (this.delegate as Measurable).itemsFor(null)
        val reader = this.holder as GroupReader
        val current = reader.currentGroup
        if (current < 0) {
            return list
        }
        val collection = CompatSupport.collectEntries(reader, index, current, reader.groupSize(reader.groups, current)) as Collection<*>
        return CollectionOps.plus(list as Iterable<*>, collection)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? = (delegate as MediaCodec).getInputBuffer(index)

    override fun setOutputSurface(surface: Surface) { (delegate as MediaCodec).setOutputSurface(surface) }

    /**
     * Each call builds a new source sharing this config and the kind-1 map Invoker made in the
     * constructor.
     */
    override fun createSource(): StreamSource {
        return HttpStreamSource(this.holder as HttpSourceConfig, this.delegate as Invoker)
    }

    override fun getOutputBuffer(id: Int): ByteBuffer? = (delegate as MediaCodec).getOutputBuffer(id)

    companion object {
        // Delivers onPositioned to the position-aware modifiers of a dirty subtree. A node with no
        // active count is left untouched, and its children are not visited. Otherwise the
        // modifiers are notified only if the node is idle, not pending measure or layout, not
        // deactivated and placed. The flag is then cleared and all children are visited in any
        // case.
        @JvmStatic
        fun dispatchDirty(node: UiNode) {
            if (node.activeCount > 0) {
                val idle = node.measureDelegate.state == NodeState.Idle

                if (idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated && node.isPlaced()) {
                    val layoutHeadNode = node.nodeChain.head as ModifierNode
                    // The head's aggregate mask shows whether any node in the chain carries bit
                    // 256; if none does, the walk is skipped.
                    val mask = (layoutHeadNode.aggregateMask and 256) != 0

                    if (mask) {
                        var anyLayoutNode: ModifierNode? = layoutHeadNode
                        while (anyLayoutNode != null) {
                            if ((anyLayoutNode.kindMask and 256) != 0) {
                                var currentNode: ModifierNode? = anyLayoutNode
                                var carry: GrowableArray<ModifierNode>? = null

                                while (currentNode != null) {
                                    if (currentNode is PositionAwareNode) {
                                        currentNode.onPositioned(NodeUtils.requireCoordinator(currentNode, 256))
                                    } else if ((currentNode.kindMask and 256) != 0 && currentNode is DelegatingModifierNode) {
                                        var child = currentNode.firstDelegate
                                        var idx = 0

                                        // A single matching delegate is followed directly. Once a
                                        // second one appears, the first and all later matches go
                                        // onto the carry stack, which is popped afterwards so each
                                        // match is visited.
                                        while (child != null) {
                                            if ((child.kindMask and 256) != 0) {
                                                if (++idx == 1) {
                                                    currentNode = child
                                                } else {
                                                    if (carry == null) carry = GrowableArray(arrayOfNulls<ModifierNode>(16), 0)
                                                    if (currentNode != null) {
                                                        carry.add(currentNode)
                                                        currentNode = null
                                                    }
                                                    carry.add(child)
                                                }
                                            }

                                            child = child.child
                                        }

                                        // A single matching delegate is visited directly.
                                        if (idx == 1) continue
                                    }

                                    // The walk of this chain node ends when pop yields no further
                                    // node.
                                    currentNode = NodeUtils.pop(carry)
                                }
                            }

                            // Stops once no node further down the chain carries bit 256.
                            if ((anyLayoutNode.aggregateMask and 256) == 0) break
                            anyLayoutNode = anyLayoutNode.child
                        }
                    }
                }

                // The flag is cleared before the children are visited, so dispatch skips this node
                // if it appears again later in the same batch.
                node.needsDispatch = false
                val children = node.children()

                val content = children.content
                val size = children.size
                for (i in 0..<size) dispatchDirty(content[i] as UiNode)
            }
        }
    }
}
