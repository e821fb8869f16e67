/*
 * Packs three untyped arguments and a case number into one no-argument callback, so a single class
 * can serve as many different UI handlers. Each call to invoke switches on caseIndex, casts the
 * three slots to the types that case expects and runs it. Most cases write to holder objects, call
 * view-model methods, or replace an immutable UI state through a compareAndSet retry loop before
 * launching a coroutine job. The slot order differs from case to case, so each case's casts define
 * which slot holds what, and a mismatch fails with ClassCastException when invoke runs, not at
 * construction.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.brilevik.hermesdroid.data.model.KanbanProfile
import com.brilevik.hermesdroid.data.model.KanbanTask
import com.brilevik.hermesdroid.data.model.McpServer
import com.brilevik.hermesdroid.data.model.MoaConfigPreset
import com.brilevik.hermesdroid.data.model.MoaConfigResponse
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.ProcessInfo
import com.brilevik.hermesdroid.data.model.ProjectInfo
import com.brilevik.hermesdroid.data.model.SessionInfo
import com.brilevik.hermesdroid.data.model.SessionTreeItem
import com.brilevik.hermesdroid.data.model.ToolsetEnvVar

import java.util.Collections

/**
 * The three slots are stored as given and read only inside invoke; caseIndex picks the branch, and
 * any value outside 0 through 26 falls to the attach-listener cleanup branch.
 */
class ActionDispatcher(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val caseIndex: Int
) : ValueSupplier2 {

    /**
     * Secondary constructor that fixes caseIndex to 2, the branch that reads the two holders'
     * current values and the supplier's count to build a ContentSlot.
     */
    constructor(
        action: ValueSupplier2,
        state1: ValueHolder,
        state2: ValueHolder
    ) : this(action, state1, state2, 2)

    /**
     * Returns Unit for the side-effect branches, true for case 9, and a newly built object for
     * cases 2, 3 and 15; the work is redone on each call, so calling twice repeats any side
     * effects.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val task = firstArg as KanbanTask
                val selectedTaskId = secondArg as ValueHolder
                val menuExpanded = thirdArg as ValueHolder
                // Records the picked task's id, not the task itself, and closes its menu.
                selectedTaskId.value = task.id
                menuExpanded.value = false
                Unit
            }
            1 -> {
                // The slot order differs from case 0: the profile is in the third slot and the
                // menu holder is in the second.
                val onProfileSelected = firstArg as Action
                val profile = thirdArg as KanbanProfile
                val menuExpanded = secondArg as ValueHolder
                // The callback receives only the profile name, and the menu is closed after it
                // returns.
                onProfileSelected.invoke(profile.name)
                menuExpanded.value = false
                Unit
            }
            2 -> {
                val contentState: ReadableValue = secondArg as ValueHolder
                val callbackState: ReadableValue = thirdArg as ValueHolder
                val countProvider = firstArg as ValueSupplier2
                // Both holders are read when invoke runs, so the slot gets the latest content and
                // callback rather than the values present when the dispatcher was built.
                val content = contentState.value as ContentBlock
                val callback = callbackState.value as Action
                // The supplier must return a Number, and toInt truncates it, so for example 3.7
                // becomes 3.
                val count = (countProvider.invoke() as Number).toInt()
                ContentSlot(content, callback, count)
            }
            3 -> {
                val layoutSource = firstArg as LazyValue
                val model = secondArg as ScreenModel
                val callbacks = thirdArg as ScreenCallbacks
                val layout = layoutSource.value as ScreenLayout
                // The layout config is pulled from the model's observable state on every call and
                // paired with the lazily produced layout in a new LayoutBinding.
                val layoutConfig = (model.config.state as ObservableState).value as LayoutConfig
                val binding = LayoutBinding(layoutConfig, layout)
                ScreenContent(model, layout, callbacks, binding)
            }
            4 -> {
                val scope = firstArg as TaskScope
                val model = secondArg as ScreenModel
                val items = thirdArg as List<*>
                // Starts a ScreenModelJob for the model and item list on the given scope and
                // returns without waiting for it.
                CoroutineBuilders.launch(scope, null, null, ScreenModelJob(model, items, null, 2), 3)
                Unit
            }
            5 -> {
                val onBind = firstArg as BiAction
                val ownerRef = secondArg as TargetRef
                val key = thirdArg as NodeKey
                // The owner is read from the reference on each call, so a reference that does not
                // currently point to a NodeOwner fails the cast.
                val owner = ownerRef.current as NodeOwner
                // The node cache is created lazily on first use
                var cache = owner.nodeCache
                if (cache == null) {
                    cache = NodeCache()
                    owner.nodeCache = cache
                }
                // Looking up before storing gives one CachedNode per key in an owner's cache; a
                // second call with the same key reuses the entry created by the first.
                var entry = cache.lookup(key)
                if (entry == null) {
                    entry = CachedNode(owner)
                    cache.store(key, entry)
                }
                val node = entry as CachedNode
                // Clearing the mark before the bind callback means every node passed to onBind
                // starts unmarked, whether it was new or reused.
                node.isMarked = false
                onBind.invoke(node, key)
                Unit
            }
            6 -> {
                val viewModel = firstArg as ActionViewModel
                val value = thirdArg as String
                (secondArg as ValueHolder).value = null
                val state = viewModel.uiState
                // A new value is taken only when none is pending; while pendingValue is set, the
                // call just clears the holder and does nothing else.
                if ((state.value as ActionUiState).pendingValue == null) {
                    // The loop retries until compareAndSet wins, rebuilding the copy from whatever
                    // state is current on each attempt, so a concurrent update between the read
                    // and the write is not lost.
                    while (true) {
                        val current = state.value
                        val next = ActionUiState.copyWith(current as ActionUiState, false, null, null, null, null, value, 31)
                        if (state.compareAndSet(current, next)) break
                    }
                    // The job is launched only after the state write has succeeded, in the view
                    // model's own scope.
                    CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, ActionJob(viewModel, value, null, 5), 3)
                }
                Unit
            }
            7 -> {
                val presetNames = firstArg as List<*>
                val selectedName = secondArg as ValueHolder
                val config = thirdArg as ValueHolder
                // With one preset or none, deletion is refused and nothing changes, so this branch
                // never removes the last preset.
                if (presetNames.size > 1) {
                    // The first remaining preset takes over when the selected one is removed
                    val nextName = CollectionUtils.firstItem(CollectionUtils.without(presetNames, selectedName.value as String)) as String
                    val current = config.value as MoaConfigResponse
                    val presets = (config.value as MoaConfigResponse).presets
                    // The selected name is dropped from the presets map; with presets a, b and c
                    // and b selected, b is removed and a becomes the next selection.
                    val remaining = MapUtils.withoutKey(selectedName.value as String, presets)
                    // The default preset moves to nextName only when it was the one being deleted;
                    // otherwise the existing default is kept.
                    config.value = current.copy(
                        default_preset = if ((config.value as MoaConfigResponse).default_preset == selectedName.value as String) nextName else (config.value as MoaConfigResponse).default_preset,
                        presets = remaining
                    )
                    // The selection changes last, after config already points at the remaining
                    // presets.
                    selectedName.value = nextName
                }
                Unit
            }
            8 -> {
                val preset = firstArg as MoaConfigPreset?
                val config = secondArg as ValueHolder
                val presetName: ReadableValue = thirdArg as ValueHolder
                // A null preset leaves the config untouched.
                if (preset != null) {
                    val current = config.value as MoaConfigResponse
                    val presets = (config.value as MoaConfigResponse).presets
                    val name = presetName.value as String
                    // The aggregator is added to the preset's reference model list before the
                    // preset is stored.
                    val updatedPreset = preset.copy(
                        reference_models = CollectionUtils.plusItem(preset.reference_models, preset.aggregator)
                    )
                    val map: Map<String, MoaConfigPreset>
                    // An empty map is replaced by a one-entry map. Otherwise a LinkedHashMap copy
                    // is made so the current response's map is not modified, and replacing an
                    // existing name keeps its position because insertion order is preserved.
                    if (presets.isEmpty()) {
                        map = Collections.singletonMap(name, updatedPreset)
                    } else {
                        val copy = LinkedHashMap(presets)
                        copy[name] = updatedPreset
                        map = copy
                    }
                    config.value = current.copy(presets = map)
                }
                Unit
            }
            9 -> {
                val sheet = firstArg as BottomSheetController
                val scope = secondArg as TaskScope
                val targetSheet = thirdArg as BottomSheetController
                // The Expanded anchor is checked on the first controller, but the job acts on the
                // third.
                if (sheet.anchoredState.anchors.hasAnchor(SheetPosition.Expanded) as Boolean) {
                    CoroutineBuilders.launch(scope, null, null, SheetJob(targetSheet, null, 6), 3)
                }
                // Returns true whether or not the job was started.
                true
            }
            10 -> {
                val onSelect = firstArg as BiAction
                val provider = secondArg as ModelProvider
                val model = thirdArg as String
                // Passes the provider's slug, not the whole provider, together with the chosen
                // model name.
                onSelect.invoke(provider.slug, model)
                Unit
            }
            11 -> {
                val items = firstArg as ArrayList<*>
                val registry = secondArg as SlotRegistry
                val onMissing = thirdArg as ValueSupplier2
                // The number of missing slots is the surplus of items over registered slots. With
                // 5 items and 3 slots, onMissing runs twice; if the slots equal or outnumber the
                // items, the range is empty and nothing runs.
                val missing = items.size - registry.slots().size
                for (i in 0 until missing) {
                    onMissing.invoke()
                }
                Unit
            }
            12 -> {
                val scope = firstArg as TaskScope
                val destination = secondArg as Destination
                val transition = thirdArg as TransitionState
                // The transition job is launched, and navigation follows at once without waiting
                // for it.
                CoroutineBuilders.launch(scope, null, null, TransitionJob(transition, null, 2), 3)
                Navigator.navigateTo(destination.route)
                Unit
            }
            13 -> {
                val context = firstArg as Context
                val message = secondArg as String
                val lastPressTime = thirdArg as LongValueHolder
                // The saved time is compared with now. A press at 10,000 ms after one at 8,500 ms
                // is 1,500 ms later and finishes the activity, while a press at 11,000 ms only
                // shows the message again.
                val now = System.currentTimeMillis()
                // A second press within two seconds closes the activity
                if (now - lastPressTime.longValue() < 2000L) {
                    (context as? Activity)?.finish()
                } else {
                    // The time is stored only when the message is shown, not on the closing press.
                    // A context that is not an Activity makes the second press do nothing.
                    lastPressTime.setLongValue(now)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            14 -> {
                val onUpdate = firstArg as Action
                val node = secondArg as LayerNode
                val outlineChanged = thirdArg as FlagRef
                // The shared scope object is filled in by onUpdate and then compared with the
                // values the node saved on its last update.
                val scope = LayerNode.sharedScope
                onUpdate.invoke(scope)
                val sameShape = node.lastShape == scope.shape
                val clipChanged = node.lastClip != scope.clip
                // The outline is recomputed on every call from the scope's shape, size, layout
                // direction and density, whether or not anything changed.
                val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                scope.outline = outline
                val sameBounds = node.lastBounds == outline?.bounds()
                // The flag is set whenever the outline bounds differ from the saved ones,
                // independently of the shape and clip checks.
                outlineChanged.flag = !sameBounds
                // The saved shape, clip and bounds are rewritten only when at least one of the
                // three comparisons shows a difference.
                if (!sameShape || clipChanged || !sameBounds) {
                    node.lastShape = scope.shape
                    node.lastClip = scope.clip
                    var clipBounds = LayerRect.ZERO
                    // When there is no outline, the saved bounds and the clip bounds both fall
                    // back to LayerRect.ZERO.
                    node.lastBounds = scope.outline?.bounds() ?: clipBounds
                    val bounds = scope.outline?.bounds()
                    if (bounds != null) {
                        val box = RectMath.toBounds(bounds)
                        clipBounds = LayerRect(box.left, box.top, box.right, box.bottom)
                    }
                    node.clipBounds = clipBounds
                    // The layer is invalidated only after the first update, and only when the clip
                    // flag changed or clipping is on and the shape changed; a change in bounds
                    // alone does not invalidate it.
                    if (node.initialized && (clipChanged || node.lastClip && !sameShape)) {
                        node.owner.invalidateLayer()
                    }
                }
                // Setting initialized after the first pass means the first update never
                // invalidates the owner's layer.
                node.initialized = true
                Unit
            }
            15 -> {
                val anchor = firstArg as Anchor?
                val cursor = secondArg as RangeCursor
                val source = thirdArg as RangeSource
                // A non-null anchor moves the cursor by the difference between the anchor's
                // position and the current one, which leaves the cursor on the anchor; with a null
                // anchor the cursor stays put.
                if (anchor != null) {
                    cursor.moveBy(cursor.positionOf(anchor) - cursor.position)
                }
                // Ranges are collected from the cursor's position after any move.
                val ranges = MessageExtensions.collectRanges(cursor, null, cursor.position, null)
                val lastRange = CollectionUtils.lastOrNullItem(ranges) as StyledRange?
                val end = lastRange?.end
                var pending: List<*> = source.pendingFrom(end)
                // Merging happens only when there is a last collected range and at least one
                // pending range. A last range ending at 40 and a first pending range starting at
                // 12 produce one range from 12 to 40, with the middle field null.
                if (end != null && pending.isNotEmpty()) {
                    // The first pending range is extended to the end of the last collected one
                    val head = CollectionUtils.firstItem(pending) as StyledRange
                    val rest = CollectionUtils.dropItems(pending, 1)
                    val start = head.start
                    val merged = MessageExtensions.listOfOne(StyledRange(start, null, end))
                    // The merged range goes after the remaining pending ranges, not into the first
                    // pending range's old position.
                    pending = CollectionUtils.plusAll(rest, merged)
                }
                // In the result, the pending ranges come before the collected ones.
                val combined = CollectionUtils.plusAll(pending, ranges)
                val hasMore = source.hasMore()
                RangeResult(combined, hasMore)
            }
            16 -> {
                val viewModel = firstArg as EditorViewModel
                val textField = thirdArg as TextFieldController
                val pendingText = secondArg as ValueHolder
                val value = pendingText.value as String?
                if (value != null) {
                    val text = textField.currentValue().text.toString()
                    CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, EditorJob(viewModel, value, text, null, 2), 3)
                }
                // The holder is cleared in both cases, so a second call without a new value does
                // nothing.
                pendingText.value = null
                Unit
            }
            17 -> {
                val onDismiss = firstArg as ValueSupplier2
                val onSelect = secondArg as Action
                val project = thirdArg as ProjectInfo
                // The dismiss callback runs before the selection callback receives the project.
                onDismiss.invoke()
                onSelect.invoke(project)
                Unit
            }
            18 -> {
                val context = firstArg as Context
                val tag = thirdArg as String
                val offerTokenEstimate = secondArg as ValueHolder
                // Gets the system clipboard service; if it is not a ClipboardManager, the copy is
                // skipped and the holder is left untouched.
                val clipboard = context.getSystemService("clipboard") as? ClipboardManager
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tag))
                    // The holder is set to true only after the clip has been written.
                    offerTokenEstimate.value = true
                }
                Unit
            }
            19 -> {
                val viewModel = firstArg as McpServerViewModel
                val server = secondArg as McpServer
                val argument = thirdArg as String
                val name = server.name
                // A server whose name is already busy is ignored, so a repeated call does not
                // start a second job for it.
                if (!viewModel.isBusy(name)) {
                    // The auth environment and the active profile are read now and passed into the
                    // job, so later changes to them do not reach this run.
                    val environment = AuthManager.currentEnvironment()
                    val profile = AuthManager.config.activeProfile.value as String
                    CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, ActionContinuation(viewModel, name, argument, environment, profile, null, 18), 3)
                }
                Unit
            }
            20 -> {
                val viewModel = firstArg as McpServerViewModel
                val server = secondArg as McpServer
                val onResult = thirdArg as Action
                val uiState = viewModel.uiState
                // Nothing happens for a read-only view model, a plugin-owned server or a server
                // that is already busy.
                if (!viewModel.isReadOnly && !server.isPluginOwned && !viewModel.isBusy(server.name)) {
                    val request: AuthRequest

                    try {
                        // If building the request throws, the exception message is written into
                        // the state, and the branch returns before any pending target or job is
                        // set.
                        request = viewModel.createAuthRequest()
                    } catch (e: Exception) {
                        // Uses the same compareAndSet retry loop as the other cases, rebuilding
                        // the copy from the latest state until the write wins.
                        while (true) {
                            val current = uiState.value
                            val next = McpUiState.copyWith(current as McpUiState, null, false, null, null, "Failed to start OAuth: ${e.message}", false, null, null, null, null, null, null, null, false, false, null, false, null, null, false, null, null, null, null, null, false, null, null, null, null, 1073741807)
                            if (uiState.compareAndSet(current, next)) break
                        }
                        // This return leaves invoke directly with Unit.
                        return Unit
                    }

                    val client = viewModel.authClient()
                    val timeout = viewModel.authTimeout
                    val endpoint = request.endpoint as AuthEndpoint
                    val environment = request.environment as AuthEnvironment
                    val target = FlowTarget(timeout, endpoint, environment)
                    // The pending target is stored on the view model before the status message is
                    // posted and before the job is launched.
                    viewModel.pendingAuth = target

                    while (true) {
                        val current = uiState.value
                        val next = McpUiState.copyWith(current as McpUiState, null, false, null, null, "Starting OAuth authorization\u2026", false, null, null, null, null, null, null, null, false, false, null, false, null, null, false, null, null, null, null, null, false, null, null, null, null, 1073741807)
                        if (uiState.compareAndSet(current, next)) break
                    }

                    // Unlike the other jobs in this class, this one runs in the view model's
                    // authScope rather than the scope obtained through scopeOf.
                    CoroutineBuilders.launch(viewModel.authScope, null, null, ActionContinuation(client, viewModel, target, onResult, server, null), 3)
                }
                Unit
            }
            21 -> {
                val viewModel = firstArg as SessionListViewModel
                val sessionId = thirdArg as String
                // The title is read from the state held in the second slot, not from the view
                // model's own uiState.
                val title = ((secondArg as ValueHolder).value as SessionListUiState).renameTitle
                // A blank title writes an error into the view model state instead of renaming.
                if (StringUtils.isBlank(title)) {
                    val state = viewModel.uiState
                    while (true) {
                        val current = state.value
                        val next = SessionListUiState.copyWith(current as SessionListUiState, null, false, false, null, 0, false, null, null, null, false, null, false, null, null, "", null, false, false, 0, false, false, false, "Title cannot be empty", null, false, null, false, null, null, false, false, null, null, false, false, null, false, null, false, null, null, null, -4218881, 1023)
                        if (state.compareAndSet(current, next)) break
                    }
                } else {
                    // A title that is not blank goes to the rename job as read, without trimming.
                    CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, RenameJob(viewModel, sessionId, title, null, 7), 3)
                }
                Unit
            }
            22 -> {
                val viewModel = firstArg as SessionListViewModel
                val session = thirdArg as SessionInfo
                // In selection mode the session's selection is toggled; otherwise the session is
                // opened.
                if (((secondArg as ValueHolder).value as SessionListUiState).selectionMode) {
                    viewModel.toggleSelection(session.id)
                } else {
                    Navigator.openSession(session.id, false, true)
                }
                Unit
            }
            23 -> {
                val viewModel = firstArg as SessionListViewModel
                val session = secondArg as SessionInfo
                val item = thirdArg as SessionTreeItem
                // Renaming starts with the tree item's display title as the initial text, keyed by
                // the session id.
                viewModel.beginRename(session.id, item.displayTitle)
                Unit
            }
            24 -> {
                val onOpenSession = firstArg as Action?
                val process = thirdArg as ProcessInfo
                val selectedProcess = secondArg as ValueHolder
                // Without a callback, opening is skipped, but the selected process is still
                // cleared.
                onOpenSession?.invoke(process.sessionId)
                selectedProcess.value = null
                Unit
            }
            25 -> {
                val viewModel = firstArg as ReceiptViewModel
                val scope = secondArg as TaskScope
                val context = thirdArg as Context
                // The callback is built before the archive check but is handed to a job only when
                // an archive exists.
                val onArchiveReady = SessionDialogLambda(scope, viewModel, context, 12)
                val state = viewModel.uiState
                val archive = (state.value as ReceiptUiState).backupArchive
                // Without an archive, only an error message is written to the state and no job
                // starts.
                if (archive == null) {
                    while (true) {
                        val current = state.value
                        val next = ReceiptUiState.copyWith(current as ReceiptUiState, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "No backup archive available", null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, false, false, false, -131073, 31)
                        if (state.compareAndSet(current, next)) break
                    }
                } else {
                    // Any running export is cancelled before the new job is stored, so the view
                    // model tracks one export job at a time.
                    viewModel.exportJob?.cancel(null)
                    viewModel.exportJob = CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, BackupJob(viewModel, onArchiveReady, archive, null), 3)
                }
                Unit
            }
            26 -> {
                val viewModel = firstArg as EnvVarViewModel
                val envVar = thirdArg as ToolsetEnvVar
                (secondArg as ValueHolder).value = null
                // The holder has already been cleared, and the key is written into the state
                // before the job for that key starts.
                val key = envVar.key
                val state = viewModel.uiState
                while (true) {
                    val current = state.value
                    val next = EnvVarUiState.copyWith(current as EnvVarUiState, false, null, null, null, null, null, null, key, null, null, 895)
                    if (state.compareAndSet(current, next)) break
                }
                CoroutineBuilders.launch(CoroutineScopes.scopeOf(viewModel), null, null, EnvVarJob(viewModel, key, null, 0), 3)
                Unit
            }
            else -> {
                // Every case index not matched above lands here.
                val view: View = firstArg as HostView
                val listener = secondArg as AttachListener
                val entry = thirdArg as ViewEntry
                // Removes the listener from the view and the entry from the view's holder, so both
                // registrations end in the same call.
                view.removeOnAttachStateChangeListener(listener)
                ScopeOps.holderFor(view).entries.remove(entry)
                Unit
            }
        }
    }

    /**
     * Takes caseIndex first and the holder second, and only reorders them into the primary
     * constructor.
     */
    constructor(caseIndex: Int, secondArg: ValueHolder, firstArg: Any?, thirdArg: Any?) : this(firstArg, secondArg, thirdArg, caseIndex)

}
