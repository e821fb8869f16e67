/*
 * A ValueSupplier2 that binds one target object to one numbered action, and execute runs the
 * action picked by kind. Both are fixed at construction. execute casts target to the type its case
 * expects, so a kind paired with the wrong target throws ClassCastException. Cases run for their
 * effect return Unit.INSTANCE. The others return a built or read value such as a decoded image, a
 * memory cache, an input method manager or a Boolean. Any kind outside 0 to 28 falls to the
 * default progress case.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.brilevik.hermesdroid.LearningNodeDetailKey;
import com.brilevik.hermesdroid.MemoryProviderDetailKey;
import com.brilevik.hermesdroid.data.local.HermesDatabase_Impl;
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse;
import com.brilevik.hermesdroid.data.model.KanbanTaskFull;
import com.brilevik.hermesdroid.data.model.LearningGraphNode;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import okhttp3.Call;

public final class TaskDispatcher implements ValueSupplier2 {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind runs one bound action against the target.
    @Override
    public final Object execute() {
        // Starts true and is cleared only by case 10, so cases 11 and 14 write true.
        boolean flag = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            // Runs the target's scheduled work.
            case 0:
                ((ScheduledNode) target).runScheduled();
                return unit;
            // Decodes a GIF into an animated drawable configured from the request options.
            case 1:
                FullTranscoder source = ((FlowRunner) target).source;
                ImageRequestOptions options = ((FlowRunner) target).dispatcher;
                FullTranscoder transcoder = ChannelOps.openSource(source, true);
                Movie movie;
                try {
                    movie = Movie.decodeStream(transcoder.source().inputStream());
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseHelper.closeFinally(transcoder, e);
                    }
                }
                CloseHelper.closeFinally(transcoder, null);
                // A null movie, or one with zero width or height, goes to the GIF decode failure.
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    // RGB_565 only for an opaque movie with ALLOW_RGB_565 set, else ARGB_8888 for
                    // a full-color color space, else the configured BITMAP_CONFIG.
                    Bitmap.Config config = movie.isOpaque() && ((Boolean) CloseableUtils.getOption(options, DecodeKeys.ALLOW_RGB_565)).booleanValue() ? Bitmap.Config.RGB_565 : BaseModel.isFullColor(DecodeKeys.colorSpace(options)) ? Bitmap.Config.ARGB_8888 : (Bitmap.Config) CloseableUtils.getOption(options, DecodeKeys.BITMAP_CONFIG);
                    MovieDrawable drawable = new MovieDrawable(movie, config, options.scaling);
                    // -2 leaves the drawable's own repeat count; -1 and above are stored, and
                    // anything lower, such as -3, is rejected.
                    if (((Number) CloseableUtils.getOption(options, ScrollParams.REPEAT_COUNT)).intValue() != -2) {
                        int intValue = ((Number) CloseableUtils.getOption(options, ScrollParams.REPEAT_COUNT)).intValue();
                        if (intValue < -1) {
                            Failures.illegalArgument(StringExtensions.withPrefix(intValue, "Invalid repeatCount: "));
                            return null;
                        }
                        drawable.repeatCount = intValue;
                    }
                    ValueSupplier2 onStart = (ValueSupplier2) CloseableUtils.getOption(options, ScrollParams.START_CALLBACK);
                    ValueSupplier2 onEnd = (ValueSupplier2) CloseableUtils.getOption(options, ScrollParams.END_CALLBACK);
                    // Callbacks are registered only when a start or end callback is set.
                    if (onStart != null || onEnd != null) {
                        AnimationCallbacks callbacks = new AnimationCallbacks(onStart, onEnd);
                        drawable.callbacks.add(callbacks);
                    }
                    // Any transformation option is rejected as unsupported.
                    if (CloseableUtils.getOption(options, ScrollParams.TRANSFORMATION) != null) {
                        Failures.unsupported();
                        return null;
                    }
                    // Clears the transformation state and invalidates, so the drawable redraws
                    // with the final settings.
                    drawable.transformation = null;
                    drawable.pixelOpacity = PixelOpacity.UNCHANGED;
                    drawable.transformed = false;
                    drawable.invalidateSelf();
                    return new DecodeResult(Conversions.asImage(drawable), false);
                }
                ErrorReporter.fail("Failed to decode GIF.");
                return null;
            case 2:
                MutableIntValue counter = (MutableIntValue) target;
                // Adds one to the counter.
                counter.set(counter.get() + 1);
                return unit;
            case 3:
                return new ChatMessageStore((HermesDatabase_Impl) target);
            case 4:
                ((VisibilityController) target).setVisible(false);
                return unit;
            // Sends a ping frame; if writing fails with IOException the connection is closed with
            // PROTOCOL_ERROR as both codes and the exception passed along.
            case 5:
                MultiplexedConnection connection = (MultiplexedConnection) target;
                connection.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.frameWriter.ping(2, 0, false);
                } catch (IOException e) {
                    StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode, errorCode, e);
                }
                return unit;
            // Sizes and builds the two-level memory cache from the device memory class.
            case 6:
                Context context = (Context) ((ContextHolder) target).context;
                // A share of 0.2 of the memory class, lowered to 0.15 on low-RAM devices; a failed
                // service lookup keeps 0.2.
                double percent = 0.2d;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    systemService.getClass();
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        percent = 0.15d;
                    }
                } catch (Exception ignored) {
                }
                if (0.0d > percent || percent > 1.0d) {
                    ErrorReporter.failArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
                BackupCache backupCache = new BackupCache();
                // 256 is kept when the lookup fails; bit 1048576 of the application flags selects
                // the large memory class instead of the normal one.
                int memoryClass = 256;
                try {
                    Object systemService2 = context.getSystemService(ActivityManager.class);
                    systemService2.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService2;
                    if ((context.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    } else {
                        memoryClass = activityManager.getMemoryClass();
                    }
                } catch (Exception ignored) {
                }
                // The memory class is in megabytes: 256 * 1048576 * 0.2 truncates to 53687091
                // bytes, or 40265318 with 0.15.
                long maxSize = (long) (percent * (memoryClass * 1048576L));
                MemoryCacheState cacheState = new MemoryCacheState();
                cacheState.maxSize = maxSize;
                cacheState.backupCache = backupCache;
                BoundedLruMap lruMap = new BoundedLruMap();
                lruMap.owner = cacheState;
                // Access order is on, so iteration runs from least to most recently used.
                lruMap.entries = new LinkedHashMap(0, 0.75f, true);
                lruMap.maxSize = maxSize;
                // A size of 0 or less, e.g. from a memory class of 0, is rejected before the LRU
                // map is attached.
                if (maxSize <= 0) {
                    ErrorReporter.failArgument("maxSize <= 0");
                    throw null;
                }
                cacheState.lruCache = lruMap;
                return new TwoLevelMemoryCache(cacheState, backupCache);
            case 7:
                return StateWrappers.wrap(((ValueSource) target).current());
            // Gets the input method manager through the bound view's context; getClass rejects a
            // null service.
            case 8:
                Object messageInputService = ((View) ((MessageFlow) target).view).getContext().getSystemService("input_method");
                messageInputService.getClass();
                return (InputMethodManager) messageInputService;
            // Same lookup as case 8, using the view in the holder's first field.
            case 9:
                Object holderInputService = ((View) ((ResourceHolder) target).first).getContext().getSystemService("input_method");
                holderInputService.getClass();
                return (InputMethodManager) holderInputService;
            case 10:
                KanbanTaskDetailResponse detail = ((TaskDetailState) ((TaskDetailViewModel) target).stateFlow.getValue()).detail;
                KanbanTaskFull task;
                String status;
                // True only when detail, task and status all exist and status matches running
                // ignoring case: RUNNING gives true, a null detail gives false.
                if (detail == null || (task = detail.getTask()) == null || (status = task.getStatus()) == null || !status.equalsIgnoreCase("running")) {
                    flag = false;
                }
                return Boolean.valueOf(flag);
            case 11:
                NodeDelegate delegate = ((UiNode) target).delegate;
                // Marks layout as pending on the measure pass, and on the lookahead pass when
                // there is one.
                delegate.measurePass.pendingLayout = flag;
                LookaheadPass lookaheadPass = delegate.lookaheadPass;
                if (lookaheadPass != null) {
                    lookaheadPass.pendingLayout = flag;
                }
                return unit;
            case 12:
                ActionGate gate = (ActionGate) target;
                PendingAction pending;
                // Runs the pending action only when the gate is not suppressed and an action is
                // set.
                if (!((Boolean) gate.suppressed.getValue()).booleanValue() && (pending = gate.pending) != null) {
                    pending.run();
                }
                return unit;
            case 13:
                InputTarget inputTarget = (InputTarget) target;
                // The false argument requests a connection that is not a full editor.
                return new BaseInputConnection(inputTarget.view, false);
            case 14:
                ManagedValuesStore store = (ManagedValuesStore) ((StoreOwner) target).holder.store;
                // Skipped when the store is attached externally; entering a second time is
                // reported through Diagnostics.
                if (!store.attachedExternally) {
                    if (store.entered) {
                        Diagnostics.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.install();
                    store.entered = flag;
                }
                return unit;
            // Opens the detail screen with the node's id, label, kind and pinned flag.
            case 15:
                LearningGraphNode graphNode = (LearningGraphNode) target;
                ScreenNavigator.navigateTo(new LearningNodeDetailKey(graphNode.getId(), graphNode.getLabel(), graphNode.getKind(), graphNode.getPinned()));
                return unit;
            case 16:
                ((RequestHost) target).requester.request();
                return unit;
            case 17:
                InvalidationBatch batch = (InvalidationBatch) target;
                // Cleared before the queued work is drained.
                batch.scheduled = false;
                HashSet hashSet = new HashSet();
                ItemVector nodes = batch.nodes;
                if (nodes != null) {
                    Object[] nodeItems = nodes.items;
                    int nodeCount = nodes.count;
                    // Node i is paired with state i, and the state vector is created on first use;
                    // only nodes whose tail is attached are invalidated.
                    for (int i = 0; i < nodeCount; i++) {
                        UiNode node = (UiNode) nodeItems[i];
                        ItemVector nodeStates = batch.nodeStates;
                        if (nodeStates == null) {
                            nodeStates = new ItemVector();
                            batch.nodeStates = nodeStates;
                        }
                        NodeState nodeState = (NodeState) nodeStates.get(i);
                        TrackedNode tail = (TrackedNode) node.nodeChain.tail;
                        if (tail.attached) {
                            InvalidationBatch.applyInvalidation(tail, nodeState);
                        }
                    }
                    // Both vectors are emptied after the pass, so each queued node is handled once
                    // per run.
                    nodes.clear();
                    ItemVector nodeStates = batch.nodeStates;
                    if (nodeStates != null) {
                        nodeStates.clear();
                    }
                }
                ItemVector targets = batch.targets;
                if (targets != null) {
                    Object[] targetItems = targets.items;
                    int targetCount = targets.count;
                    // Attached targets are invalidated and collected in a set, so a target queued
                    // twice gets onInvalidated once.
                    for (int i = 0; i < targetCount; i++) {
                        TrackedNode targetNode = (TargetNode) targetItems[i];
                        ItemVector targetStates = batch.targetStates;
                        if (targetStates == null) {
                            targetStates = new ItemVector();
                            batch.targetStates = targetStates;
                        }
                        NodeState targetState = (NodeState) targetStates.get(i);
                        if (targetNode.attached) {
                            InvalidationBatch.applyInvalidation(targetNode, targetState);
                            hashSet.add(targetNode);
                        }
                    }
                    targets.clear();
                    ItemVector targetStates = batch.targetStates;
                    if (targetStates != null) {
                        targetStates.clear();
                    }
                }
                // Callbacks run only after every node and target invalidation has been applied.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((TargetNode) it.next()).onInvalidated();
                }
                return unit;
            case 18:
                return ((ValueCarrier) target).value;
            case 19:
                return ((ComputedSource) target).compute();
            // Reads the current connection holder from the owner's connection state.
            case 20:
                return (ConnectionHolder) ((Component) target).owner.connection.getValue();
            case 21:
                ((Thread) target).interrupt();
                return unit;
            // Wraps the resolved Call.Factory in a StoreWrapper.
            case 22:
                return new StoreWrapper((Call.Factory) ((DependencyRef) target).resolve());
            case 23:
                RequestSpec spec = (RequestSpec) target;
                return new RequestHandle(spec);
            case 24:
                ((FlagSink) target).send(Boolean.TRUE);
                return unit;
            // Passes 24, 16 and the target's fraction to ParsedCommand.lerp and wraps the result.
            case 25:
                float start = 24.0f;
                float end = 16.0f;
                return new FloatState(ParsedCommand.lerp(start, end, ((Progress) target).fraction()));
            // The provider id fills both detail key arguments.
            case 26:
                String providerId = ((PluginProvidersState) target).providerId;
                ScreenNavigator.navigateTo(new MemoryProviderDetailKey(providerId, providerId));
                return unit;
            // Builds an OPEN polymorphic descriptor with no element descriptors, bound to the
            // holder's base class.
            case 27:
                PolymorphicHolder holder = (PolymorphicHolder) target;
                return new ScopedDescriptor(ScopeOps.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKind.OPEN, new SerialDescriptor[0], new DropHandler(holder, 8)), holder.baseClass);
            case 28:
                return StateObserver.readState((StateObserver) target);
            // Reports 1.0 once progress reaches 1 and 0.3 below that, so 0.99 gives 0.3.
            default:
                return Float.valueOf(((ProgressSource) target).progress() >= 1.0f ? 1.0f : 0.3f);
        }
    }
}
