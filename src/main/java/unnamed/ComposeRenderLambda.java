/*
 * Renders one of five composable bodies, chosen by caseIndex, from six untyped captured values.
 * The bodies are: layered content with a launched effect (0), a task-detail screen with tabs (1),
 * a messaging platform's webhook, error and setup controls (2), an MCP server card with a tool
 * summary and expandable details (3), and a release card (any other index). invoke receives a
 * receiver, a Composer and a changed-flags integer, and each case first casts the fields it needs
 * back to their types. It then asks the composer whether it may skip, and otherwise emits its UI.
 * Callbacks handed to child composables are cached through rememberedValue and
 * updateRememberedValue, and are rebuilt only when their keys change. Most conditional branches
 * open and close their own replace group, so the group structure has the same shape on both sides
 * of each condition.
 */
package unnamed;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.KanbanAttachment;
import com.brilevik.hermesdroid.data.model.KanbanComment;
import com.brilevik.hermesdroid.data.model.KanbanRun;
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse;
import com.brilevik.hermesdroid.data.model.KanbanTaskFull;
import com.brilevik.hermesdroid.data.model.McpServer;
import com.brilevik.hermesdroid.data.model.McpServerTestResponse;
import com.brilevik.hermesdroid.data.model.McpServerToolInfo;
import com.brilevik.hermesdroid.data.model.MessagingPlatform;
import com.brilevik.hermesdroid.data.model.TaskEstimate;
import com.brilevik.hermesdroid.data.model.TaskLinks;
import com.brilevik.hermesdroid.data.model.WorkerLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * caseIndex is final, so one instance always renders the same case for its whole life.
 */
public final class ComposeRenderLambda implements ThreeArgFunction {

    public final int caseIndex; // selects which composable body invoke() renders
    /**
     * The six slots have no fixed type, and each case casts them to whatever its constructor
     * stored. primary is a Set in case 0, a TaskDetailViewModel in case 1, a MessagingPlatform in
     * case 2, an McpServer in case 3 and a ReleaseEntry otherwise; a value of another type
     * surfaces as a ClassCastException only when invoke runs.
     */
    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final Object senary;

    public final Object quaternary;

    public final Object quinary;

    /**
     * Builds case 0. tertiary stays untyped because it is only used as an effect key and passed
     * into the effect lambda, and quinary is the base content that the deduplicated layers wrap.
     */
    public ComposeRenderLambda(Set primary, Object tertiary, Set secondary, MutableState senary, List quaternary, LayeredContent quinary) {
        this.caseIndex = 0;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.senary = senary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
    /**
     * Builds case 1, the task-detail screen; boardId and taskId are keys for the remembered
     * callbacks and are also handed straight to the attachments tab.
     */
    public ComposeRenderLambda(TaskDetailViewModel viewModel, String boardId, String taskId, MutableState senaryState, TabSelection quinaryTabs, List quaternaryItems) {
        this.caseIndex = 1;
        this.primary = viewModel;
        this.secondary = boardId;
        this.tertiary = taskId;
        this.senary = senaryState;
        this.quinary = quinaryTabs;
        this.quaternary = quaternaryItems;
    }
    /**
     * Builds case 2. senary holds the boolean state that decides whether the config dialog is
     * shown, while quaternary and quinary are used only by the copy-URL button.
     */
    public ComposeRenderLambda(MessagingPlatform primary, ValueSupplier2 secondary, Action tertiary, CoroutineScope quaternary, ClipboardHost quinary, MutableState senary) {
        this.caseIndex = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
    }
    /**
     * The caller picks caseIndex here, so this is the only constructor that reaches case 3 and the
     * default release-card case. Its argument order puts senary before quaternary, unlike the
     * field order, and callers must match it.
     */
    public ComposeRenderLambda(Object primary, Object secondary, Object tertiary, Object senary, Object quaternary, Object quinary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.senary = senary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Set firstSet;
                Set secondSet;
                MutableState highlightedName;
                List platforms;
                LayeredContent content;
                Composer composer;
                int changed;
                firstSet = (Set) this.primary;
                secondSet = (Set) this.secondary;
                highlightedName = (MutableState) this.senary;
                platforms = (List) this.quaternary;
                content = (LayeredContent) this.quinary;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // The first argument is the low bit of changed, and the second is false only when
                // changed & 17 equals exactly 16. shouldExecute's answer decides between emitting
                // content and skipping to the end of this group.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The effect is rebuilt when either set instance, the tertiary key or the state
                // changes. The non-short-circuit | makes every changed and changedInstance call
                // run on each pass, even after an earlier key has already reported a change.
                boolean keysChanged = composer.changedInstance(firstSet) | composer.changedInstance(this.tertiary) | composer.changedInstance(secondSet) | composer.changed(highlightedName);
                Object effect = composer.rememberedValue();
                // SlotDefaults.empty marks a slot with nothing stored yet, so the first
                // composition always creates the effect lambda (discriminator 13) and stores it.
                if (keysChanged || effect == SlotDefaults.empty) {
                    effect = new EffectLambda(13, highlightedName, firstSet, this.tertiary, secondSet);
                    composer.updateRememberedValue(effect);
                }
                // launchEffect is keyed on tertiary and receives the cached lambda, which captures
                // the state, both sets and the key.
                BaseModel.launchEffect(this.tertiary, (Action) effect, composer);
                composer.startReplaceGroup(358947325);
                List distinct;
                // This removes duplicate layers while keeping first-seen order; for example, [a,
                // b, a] keeps [a, b]. RandomAccess lists are indexed directly, and other lists go
                // through CollectionUtils.distinct.
                if (platforms instanceof RandomAccess) {
                    SeenItems seen = new SeenItems(platforms.size());
                    ArrayList kept = new ArrayList<>(platforms.size());
                    distinct = kept;
                    int size = ((Collection) platforms).size();
                    for (int i = 0; i < size; i++) {
                        Object element = platforms.get(i);
                        // An element is kept only when seen.markSeen returns true for it; the list
                        // is sized to the input so it never has to grow.
                        if (seen.markSeen(element)) {
                            kept.add(element);
                        }
                    }
                }
                else {
                    distinct = CollectionUtils.distinct((Iterable) platforms);
                }
                // Wrap from the last layer to the first so the first layer ends up outermost.
                if (!distinct.isEmpty()) {
                    // The iterator starts past the last element and walks backwards with
                    // hasPrevious and previous.
                    ListIterator iterator = distinct.listIterator(distinct.size());
                    while (iterator.hasPrevious()) {
                        ContentLayer layer = (ContentLayer) iterator.previous();
                        // Each LayerLambda captures the content built so far. With layers [x, y]
                        // and base c, the loop first builds y around c and then x around that
                        // result.
                        content = new LayeredContent(content, ComposableLambdas.create(-330823412, new LayerLambda(20, layer, content), composer));
                    }
                }
                // The replace group opened before deduplication closes only after the wrapping,
                // and then the outermost content renders. With an empty platforms list, the base
                // quinary content renders unchanged.
                composer.endGroup(false);
                content.render(0, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                TaskDetailViewModel vm;
                String boardId;
                String taskId;
                MutableState state;
                TabSelection selectedTab;
                List tabs;
                ContentPadding contentPadding;
                Composer composer;
                int changed;
                vm = (TaskDetailViewModel) this.primary;
                boardId = (String) this.secondary;
                taskId = (String) this.tertiary;
                state = (MutableState) this.senary;
                selectedTab = (TabSelection) this.quinary;
                tabs = (List) this.quaternary;
                // The receiver is the content padding, which is applied to the loading and error
                // views.
                contentPadding = (ContentPadding) receiver;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // When mask 6 is clear, the caller gave no verdict on the receiver. The padding is
                // then compared here, and 4 (changed) or 2 (unchanged) is ORed in before the skip
                // test.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(contentPadding) ? 4 : 2;
                }
                // Mask 19 also covers those receiver bits. For changed = 18 (padding unchanged,
                // bit 16 set) the second argument is false, while for changed = 20 it is true.
                if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Branches are tested in order. Loading without a detail shows the loading view
                // even when an error message is also set, and once a detail exists the loading and
                // error flags are ignored.
                if (((TaskDetailUiState)state.getValue()).loading && ((TaskDetailUiState)state.getValue()).detail == null) {
                    composer.startReplaceGroup(659099629);
                    StateViews.loadingView(0, 0.0F, PaddingModifiers.padding(BaseModifier.NONE, contentPadding), composer, 0, 3);
                    composer.endGroup(false);
                }
                else if (((TaskDetailUiState)state.getValue()).errorMessage != null && ((TaskDetailUiState)state.getValue()).detail == null) {
                    composer.startReplaceGroup(659264332);
                    String message = ((TaskDetailUiState)state.getValue()).errorMessage;
                    if (message == null) {
                        message = "";
                    }
                    // The retry callback (TaskDetailCallback, discriminator 0) is rebuilt only
                    // when the view model instance, the board id or the task id changes.
                    boolean retryKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                    Object rememberedRetry = composer.rememberedValue();
                    if (retryKeys || rememberedRetry == SlotDefaults.empty) {
                        rememberedRetry = new TaskDetailCallback(vm, boardId, taskId, 0);
                        composer.updateRememberedValue(rememberedRetry);
                    }
                    StateViews.errorView(message, (ValueSupplier2) rememberedRetry, PaddingModifiers.padding(BaseModifier.NONE, contentPadding), composer, 0, 0);
                    composer.endGroup(false);
                }
                else if (((TaskDetailUiState)state.getValue()).detail != null) {
                    composer.startReplaceGroup(659696968);
                    KanbanTaskDetailResponse response = ((TaskDetailUiState)state.getValue()).detail;
                    KanbanTaskFull task = response.getTask();
                    // A full-size column node is emitted directly. Its measure policy, the current
                    // composition locals, the compound key hash and the materialized modifier are
                    // all computed before the node is started.
                    ContinuationSinkUnused fillModifier = SizeModifiers.fillMaxSize(BaseModifier.NONE, 1.0F);
                    ComposerField columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, ServiceLocator.alignStart, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ViewContext locals = composer.currentLocals();
                    ContinuationSinkUnused materialized = UiStateKt.materializeModifier(composer, fillModifier);
                    composer.startReusableNode();
                    // While the composer is inserting new content, a fresh LayoutNode is created;
                    // otherwise the node already at this position is reused and updated by the
                    // setters below.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.factory);
                    }
                    else {
                        composer.useNode();
                    }
                    // The setters run in a fixed order, with finishSetup between the key hash and
                    // the modifier. The node stays open until endGroup(true) after the tab
                    // content.
                    NodeUpdater.set(ServiceLocator.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(ServiceLocator.setLocalMap, composer, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(ServiceLocator.setCompositeKeyHash, composer, boxedKeyHash);
                    NodeUpdater.finishSetup(composer);
                    NodeUpdater.set(ServiceLocator.setModifier, composer, materialized);
                    // The tab row and the switch below both read selectedTab.selectedIndex(), so
                    // the highlighted tab and the content shown come from the same value. The tab
                    // row's content lambda captures the tab list and the selection.
                    TabRows.scrollableTabRow(selectedTab.selectedIndex(), null, null, 0L, 0L, 16.0F, null, null, 0.0F, ComposableLambdas.create(-259346168, new TabsLambda(19, tabs, selectedTab), composer), composer, 805502976, 478);
                    // Indices 0 to 4 map to the overview, comments, runs, events and attachments
                    // tabs. Any other index emits an empty group.
                    switch (selectedTab.selectedIndex()) {
                        case 0: {
                            composer.startReplaceGroup(-390767741);
                            TaskLinks links = response.getLinks();
                            List parentTasks = ((TaskDetailUiState)state.getValue()).parentTasks;
                            List childTasks = ((TaskDetailUiState)state.getValue()).childTasks;
                            List candidateTasks = ((TaskDetailUiState)state.getValue()).candidateTasks;
                            TaskEstimate estimate = ((TaskDetailUiState)state.getValue()).estimate;
                            boolean isCurrentRun = ((TaskDetailUiState)state.getValue()).isCurrentRun;
                            // Eight remembered callbacks follow, told apart by class and integer
                            // discriminator: handlers 3, 4, 5 and 6, callbacks 1, 2 and 3, and
                            // StringTask 20. All except the StringTask board action are keyed on
                            // the view model instance, boardId and taskId.
                            boolean linkKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedLink = composer.rememberedValue();
                            if (linkKeys || rememberedLink == SlotDefaults.empty) {
                                rememberedLink = new TaskDetailHandler(vm, boardId, taskId, 3);
                                composer.updateRememberedValue(rememberedLink);
                            }
                            Action onLink = (Action) rememberedLink;
                            boolean unlinkKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedUnlink = composer.rememberedValue();
                            if (unlinkKeys || rememberedUnlink == SlotDefaults.empty) {
                                rememberedUnlink = new TaskDetailHandler(vm, boardId, taskId, 4);
                                composer.updateRememberedValue(rememberedUnlink);
                            }
                            Action onUnlink = (Action) rememberedUnlink;
                            boolean estimateRefreshKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedEstimateRefresh = composer.rememberedValue();
                            if (estimateRefreshKeys || rememberedEstimateRefresh == SlotDefaults.empty) {
                                rememberedEstimateRefresh = new TaskDetailCallback(vm, boardId, taskId, 1);
                                composer.updateRememberedValue(rememberedEstimateRefresh);
                            }
                            ValueSupplier2 onEstimateRefresh = (ValueSupplier2) rememberedEstimateRefresh;
                            // The board action is keyed on boardId alone because StringTask
                            // captures only the board id and discriminator 20.
                            boolean boardKeys = composer.changed(boardId);
                            Object rememberedBoardAction = composer.rememberedValue();
                            if (boardKeys || rememberedBoardAction == SlotDefaults.empty) {
                                rememberedBoardAction = new StringTask(boardId, 20);
                                composer.updateRememberedValue(rememberedBoardAction);
                            }
                            Action onBoardAction = (Action) rememberedBoardAction;
                            boolean estimateChangeKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedEstimateChange = composer.rememberedValue();
                            if (estimateChangeKeys || rememberedEstimateChange == SlotDefaults.empty) {
                                rememberedEstimateChange = new TaskDetailHandler(vm, boardId, taskId, 5);
                                composer.updateRememberedValue(rememberedEstimateChange);
                            }
                            Action onEstimateChange = (Action) rememberedEstimateChange;
                            boolean promptShowKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedPromptShow = composer.rememberedValue();
                            if (promptShowKeys || rememberedPromptShow == SlotDefaults.empty) {
                                rememberedPromptShow = new TaskDetailCallback(vm, boardId, taskId, 2);
                                composer.updateRememberedValue(rememberedPromptShow);
                            }
                            ValueSupplier2 onPromptShow = (ValueSupplier2) rememberedPromptShow;
                            // The two prompt flags are copied out of the state as plain booleans,
                            // so the tab sees them as they were at this composition.
                            boolean showPromptOverlay = ((TaskDetailUiState)state.getValue()).showPromptOverlay;
                            boolean showRemovePromptDialog = ((TaskDetailUiState)state.getValue()).showRemovePromptDialog;
                            boolean promptDismissKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedPromptDismiss = composer.rememberedValue();
                            if (promptDismissKeys || rememberedPromptDismiss == SlotDefaults.empty) {
                                rememberedPromptDismiss = new TaskDetailCallback(vm, boardId, taskId, 3);
                                composer.updateRememberedValue(rememberedPromptDismiss);
                            }
                            ValueSupplier2 onPromptDismiss = (ValueSupplier2) rememberedPromptDismiss;
                            boolean promptRemoveKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedPromptRemove = composer.rememberedValue();
                            if (promptRemoveKeys || rememberedPromptRemove == SlotDefaults.empty) {
                                rememberedPromptRemove = new TaskDetailHandler(vm, boardId, taskId, 6);
                                composer.updateRememberedValue(rememberedPromptRemove);
                            }
                            // The final integer ORs the $stable values of KanbanTaskFull,
                            // TaskLinks and TaskEstimate, shifted left by 0, 3 and 15 bits.
                            UiStateKt.TaskOverviewTab(task, links, parentTasks, childTasks, candidateTasks, estimate, isCurrentRun, onLink, onUnlink, onEstimateRefresh, onBoardAction, onEstimateChange, onPromptShow, showPromptOverlay, showRemovePromptDialog, onPromptDismiss, (Action) rememberedPromptRemove, null, composer, KanbanTaskFull.$stable | TaskLinks.$stable << 3 | TaskEstimate.$stable << 15);
                            composer.endGroup(false);
                            break;
                        }
                        case 1: {
                            composer.startReplaceGroup(-388761824);
                            List<KanbanComment> comments = response.getComments();
                            // isRunning is true only when NumberParser.matches accepts the task
                            // status against "running". It is passed alongside the showComposer
                            // flag from the UI state.
                            boolean isRunning = NumberParser.matches(task.getStatus(), "running");
                            boolean showComposer = ((TaskDetailUiState)state.getValue()).showComposer;
                            boolean submitKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedSubmit = composer.rememberedValue();
                            if (submitKeys || rememberedSubmit == SlotDefaults.empty) {
                                rememberedSubmit = new TaskDetailHandler(vm, boardId, taskId, 0);
                                composer.updateRememberedValue(rememberedSubmit);
                            }
                            // The submit and text-change actions are handlers 0 and 1, and they
                            // share the same three keys.
                            Action onCommentSubmit = (Action) rememberedSubmit;
                            boolean commentChangeKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedCommentChange = composer.rememberedValue();
                            if (commentChangeKeys || rememberedCommentChange == SlotDefaults.empty) {
                                rememberedCommentChange = new TaskDetailHandler(vm, boardId, taskId, 1);
                                composer.updateRememberedValue(rememberedCommentChange);
                            }
                            UiStateKt.TaskCommentsTab(comments, isRunning, showComposer, onCommentSubmit, (Action) rememberedCommentChange, null, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                        case 2: {
                            composer.startReplaceGroup(-388048886);
                            List<KanbanRun> runs = response.getRuns();
                            WorkerLog workerLog = ((TaskDetailUiState)state.getValue()).workerLog;
                            String logText = ((TaskDetailUiState)state.getValue()).logText;
                            String logError = ((TaskDetailUiState)state.getValue()).logError;
                            boolean loadLogKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedLoadLog = composer.rememberedValue();
                            if (loadLogKeys || rememberedLoadLog == SlotDefaults.empty) {
                                // Log loading is the only tab action built as a suspend function
                                // (TriArgLambda, discriminator 25) instead of an Action. The
                                // run-select action is TaskDetailHandler 2.
                                rememberedLoadLog = new TriArgLambda(vm, boardId, taskId, 25);
                                composer.updateRememberedValue(rememberedLoadLog);
                            }
                            SuspendFunction2 onLoadLog = (SuspendFunction2) rememberedLoadLog;
                            boolean runSelectKeys = composer.changedInstance(vm) | composer.changed(boardId) | composer.changed(taskId);
                            Object rememberedRunSelect = composer.rememberedValue();
                            if (runSelectKeys || rememberedRunSelect == SlotDefaults.empty) {
                                rememberedRunSelect = new TaskDetailHandler(vm, boardId, taskId, 2);
                                composer.updateRememberedValue(rememberedRunSelect);
                            }
                            UiStateKt.TaskRunsTab(runs, workerLog, logText, logError, onLoadLog, (Action) rememberedRunSelect, null, composer, WorkerLog.$stable << 3);
                            composer.endGroup(false);
                            break;
                        }
                        case 3: {
                            composer.startReplaceGroup(-387480842);
                            // The events tab takes the response's events directly, with no
                            // callbacks.
                            UiStateKt.TaskEventsTab(response.getEvents(), null, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                        case 4: {
                            composer.startReplaceGroup(-387283279);
                            List<KanbanAttachment> attachments = response.getAttachments();
                            // A null attachment list is replaced by the shared empty list. This
                            // tab receives the view model and both ids directly rather than
                            // pre-built callbacks.
                            UiStateKt.TaskAttachmentsTab(attachments == null ? EmptyItems.LIST : attachments, ((TaskDetailUiState)state.getValue()).attachmentsLoading, ((TaskDetailUiState)state.getValue()).attachmentUploading, boardId, taskId, vm, null, composer, 262144);
                            composer.endGroup(false);
                            break;
                        }
                        default: {
                            composer.startReplaceGroup(-386797292);
                            composer.endGroup(false);
                            break;
                        }
                    }
                    // endGroup(true) closes the column node started by startReusableNode, and the
                    // next endGroup(false) closes the detail replace group. The two calls must
                    // stay in this order.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                else {
                    // This branch runs when the state has no loading flag, no error and no detail,
                    // and it emits only an empty group.
                    composer.startReplaceGroup(664383114);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MessagingPlatform platform;
                ValueSupplier2 onSaveConfig;
                Action onSave;
                CoroutineScope scope;
                ClipboardHost clipboard;
                MutableState webhookCopied;
                Composer composer;
                int changed;
                platform = (MessagingPlatform) this.primary;
                onSaveConfig = (ValueSupplier2) this.secondary;
                onSave = (Action) this.tertiary;
                scope = (CoroutineScope) this.quaternary;
                clipboard = (ClipboardHost) this.quinary;
                webhookCopied = (MutableState) this.senary;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A blank ingress URL is turned into null, so the single null check below covers
                // both a missing and a blank value; "  " shows nothing.
                String webhookUrl = platform.getIngressUrl();
                if (webhookUrl == null || StringUtils.isBlank(webhookUrl)) {
                    webhookUrl = null;
                }
                if (webhookUrl != null) {
                    composer.startReplaceGroup(-1931857231);
                    // The label and the URL row appear only for a usable URL. The label uses
                    // labelSmall typography and the onSurfaceVariant color read from the
                    // composition locals.
                    String label = ScrollController.stringRes(R.string.channels_ingress_url, composer);
                    TextStyle labelStyle = ((Typography) composer.consume(TypographyLocal.typography)).labelSmall;
                    TextViews.text(label, null, ((ColorScheme) composer.consume(ColorSchemeLocal.colorScheme)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                    ContinuationSinkUnused rowModifier = SizeModifiers.fillMaxWidth(BaseModifier.NONE, 1.0F);
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, ServiceLocator.alignCenterVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ViewContext locals = composer.currentLocals();
                    ContinuationSinkUnused materialized = UiStateKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ServiceLocator.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(ServiceLocator.setLocalMap, composer, locals);
                    NodeUpdater.set(ServiceLocator.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    NodeUpdater.finishSetup(composer);
                    NodeUpdater.set(ServiceLocator.setModifier, composer, materialized);
                    // The URL text uses bodySmall copied with the monospace family, and it carries
                    // WeightModifier(1.0F, true) inside the row.
                    TextStyle urlStyle = TextStyle.copy(((Typography) composer.consume(TypographyLocal.typography)).bodySmall, 0L, 0L, null, null, FontFamilies.monospace, 0L, null, 0, 0, 0L, null, 16777183);
                    long urlColor = ((ColorScheme) composer.consume(ColorSchemeLocal.colorScheme)).onSurfaceVariant;
                    TextViews.text(webhookUrl, new WeightModifier(1.0F, true), urlColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, urlStyle, composer, 0, 0, 131064);
                    // The copy action is rebuilt when the coroutine scope, the clipboard instance
                    // or the URL string changes, and it captures all three.
                    boolean copyKeys = composer.changedInstance(scope) | composer.changedInstance(clipboard) | composer.changed(webhookUrl);
                    Object rememberedCopy = composer.rememberedValue();
                    if (copyKeys || rememberedCopy == SlotDefaults.empty) {
                        rememberedCopy = new CopyUrlLambda(scope, clipboard, webhookUrl, 0);
                        composer.updateRememberedValue(rememberedCopy);
                    }
                    // The copy button is fixed at size 32 and calls the remembered copy action.
                    IconButtons.iconButton((ValueSupplier2) rememberedCopy, SizeModifiers.size(BaseModifier.NONE, 32.0F), false, null, null, ComposableSingletons.copyIcon, composer, 1572912, 60);
                    // endGroup(true) closes the row node, and endGroup(false) then closes the URL
                    // replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1931857232);
                    composer.endGroup(false);
                }
                // The error text shows only when getErrorMessage is non-null and non-blank. It is
                // read from the platform again when drawn and uses the scheme's error color.
                String string = platform.getErrorMessage();
                if (string == null || StringUtils.isBlank(string)) {
                    composer.startReplaceGroup(-1930166553);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(-1930370719);
                    String errorMessage = platform.getErrorMessage();
                    TextStyle errorStyle = ((Typography) composer.consume(TypographyLocal.typography)).bodySmall;
                    TextViews.text(errorMessage, null, ((ColorScheme) composer.consume(ColorSchemeLocal.colorScheme)).error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                }
                // The setup button appears only for the platform whose id equals "telegram", and
                // only while getConfigured() is false. It calls onSaveConfig directly, with no
                // remembered wrapper.
                if (Objects2.areEqual(platform.getId(), "telegram") && !platform.getConfigured()) {
                    composer.startReplaceGroup(-1930079722);
                    DelayHelper.filledButton(onSaveConfig, null, false, null, null, null, null, null, ComposableSingletons.setupButtonLabel, composer, 805306368, 510);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(-1929509849);
                    composer.endGroup(false);
                }
                // The boolean in the senary state decides whether the config dialog is shown. Its
                // dismiss lambda is remembered with no keys, so it is created once and keeps the
                // state object it first captured.
                boolean visible = (Boolean) webhookCopied.getValue();
                if (visible) {
                    composer.startReplaceGroup(-1929466852);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == SlotDefaults.empty) {
                        rememberedDismiss = new DismissLambda(webhookCopied, 19);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The dialog receives the platform, the onSave action and the dismiss lambda;
                    // the flags integer ORs MessagingPlatform.$stable with 0x180.
                    PlatformDialogs.configDialog(platform, onSave, (ValueSupplier2) rememberedDismiss, composer, MessagingPlatform.$stable | 0x180);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(-1929271769);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                McpServer server;
                McpServerTestResponse testResponse;
                McpTestState test;
                MutableState expandedState;
                OAuthUiState authState;
                McpServerViewModel serverViewModel;
                ColumnReceiver columnScope;
                Composer composer;
                int changed;
                server = (McpServer) this.primary;
                testResponse = (McpServerTestResponse) this.secondary;
                test = (McpTestState) this.tertiary;
                expandedState = (MutableState) this.senary;
                authState = (OAuthUiState) this.quaternary;
                serverViewModel = (McpServerViewModel) this.quinary;
                // columnScope is this lambda's receiver. It is forwarded, with its change bits, to
                // animatedVisibility at the end of this case.
                columnScope = (ColumnReceiver) receiver;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(columnScope) ? 4 : 2;
                }
                // The receiver check and skip test work the same way as in the task-detail case.
                if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String transport = server.getTransport();
                // A null transport is shown as "stdio" in the formatted transport label.
                String text = ScrollController.formattedStringRes(R.string.mcp_servers_label_transport, new Object[]{transport == null ? "stdio" : transport}, composer);
                TextStyle transportStyle = Delay.typography(composer).bodySmall;
                TextViews.text(text, null, Delay.colorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, transportStyle, composer, 0, 0, 131066);
                // Plugin-owned servers get one extra line. It shows the from-plugin text when
                // getPlugin is non-null, and otherwise the plugin-managed fallback string.
                if (server.isPluginOwned()) {
                    composer.startReplaceGroup(1791679565);
                    String plugin = server.getPlugin();
                    String pluginLabel;
                    if (plugin == null) {
                        composer.startReplaceGroup(1791741378);
                        composer.endGroup(false);
                        pluginLabel = null;
                    }
                    else {
                        composer.startReplaceGroup(1791741379);
                        pluginLabel = ScrollController.formattedStringRes(R.string.mcp_servers_from_plugin, new Object[] {plugin}, composer);
                        composer.endGroup(false);
                    }
                    if (pluginLabel == null) {
                        pluginLabel = StringUtils2.stringInGroup(composer, -2020408938, R.string.mcp_servers_plugin_managed, composer, false);
                    }
                    else {
                        composer.startReplaceGroup(-2020412255);
                        composer.endGroup(false);
                    }
                    TextStyle pluginStyle = Delay.typography(composer).bodySmall;
                    TextViews.text(pluginLabel, null, Delay.colorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, pluginStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1792049023);
                    composer.endGroup(false);
                }
                List<McpServerToolInfo> tools;
                // The tool count prefers the test response. When that response has tools, the
                // count is their size; otherwise it falls back to server.getToolCount(), which can
                // be null.
                if (testResponse != null) {
                    tools = testResponse.getTools();
                }
                else {
                    tools = null;
                }
                Integer toolCount;
                if (tools != null) {
                    toolCount = tools.size();
                }
                else {
                    toolCount = server.getToolCount();
                }
                // The summary surface is shown only for a positive count; a count of 0 or null
                // emits an empty group.
                if (toolCount != null && toolCount.intValue() > 0) {
                    composer.startReplaceGroup(1792322877);
                    Integer estimatedTokens;
                    // The token estimate adds up the rounded-up quarters of each tool's schema
                    // size and skips null or non-positive sizes; sizes 10 and 7 give 3 + 2 = 5. If
                    // no tool has a positive size, the estimate is null rather than 0, and without
                    // a test response it is always null.
                    if (tools != null) {
                        int hasSchemaChars = 0;
                        int totalEstimatedTokens = 0;
                        for (McpServerToolInfo tool : tools) {
                            Integer schemaChars = tool.getSchemaChars();
                            if (schemaChars != null && schemaChars.intValue() > 0) {
                                // Rough estimate of four schema characters per token.
                                totalEstimatedTokens += (int) Math.ceil(schemaChars.intValue() / 4.0);
                                hasSchemaChars = 1;
                            }
                        }
                        estimatedTokens = hasSchemaChars != 0 ? Integer.valueOf(totalEstimatedTokens) : null;
                    }
                    else {
                        estimatedTokens = null;
                    }
                    // formatToolSummary takes the count and the possibly-null estimate. The result
                    // is drawn by ToolSummaryLambda, together with the test state, in a surface
                    // with radius 6 tinted with surfaceVariant at alpha 0.5.
                    String summary = Node.formatToolSummary(toolCount, estimatedTokens);
                    long containerColor = ColorUtils.withAlpha(0.5F, Delay.colorScheme(composer).surfaceVariant);
                    Surfaces.surface(null, Shapes.rounded(6.0F), containerColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.create(-1556333578, new ToolSummaryLambda(test, summary, 1), composer), composer, 12582912, 121);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1793616383);
                    composer.endGroup(false);
                }
                String url = server.getUrl();
                // A URL takes precedence over a command: when both are set, only the URL is shown,
                // in monospace bodyMedium.
                if (url != null) {
                    composer.startReplaceGroup(1793690008);
                    TextViews.text(server.getUrl(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(Delay.typography(composer).bodyMedium, 0L, 0L, null, null, FontFamilies.monospace, 0L, null, 0, 0, 0L, null, 16777183), composer, 0, 0, 131070);
                    composer.endGroup(false);
                }
                else if (server.getCommand() != null) {
                    composer.startReplaceGroup(1793929979);
                    String commandLabel = ScrollController.stringRes(R.string.mcp_servers_label_command, composer);
                    TextStyle commandLabelStyle = Delay.typography(composer).bodySmall;
                    // The command label is drawn in semi-bold bodySmall above the command line.
                    TextViews.text(commandLabel, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, commandLabelStyle, composer, 1572864, 0, 131006);
                    String command = server.getCommand();
                    List<String> args = server.getArgs();
                    // The command and its arguments are joined with spaces, so "npx" with ["-y",
                    // "srv"] gives "npx -y srv". Null args become an empty list, which leaves the
                    // command followed by a single space.
                    TextViews.text(StringExtensions.concat(command, " ", CollectionUtils.joinToString((Iterable) (args == null ? EmptyItems.LIST : args), " ", null, null, null, 62)), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(Delay.typography(composer).bodyMedium, 0L, 0L, null, null, FontFamilies.monospace, 0L, null, 0, 0, 0L, null, 16777183), composer, 0, 0, 131070);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1794395103);
                    composer.endGroup(false);
                }
                // The error banner appears only for a non-null, non-blank error. A blank error
                // still opens the outer group but shows nothing inside it.
                String display = server.getError();
                if (display == null) {
                    composer.startReplaceGroup(1794462961);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1794462962);
                    if (!StringUtils.isBlank(display)) {
                        composer.startReplaceGroup(918757529);
                        Renderer.statusBanner(display, BannerKind.ERROR, null, composer, 48, 4);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(918918977);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                // The expand toggle is remembered with no keys, so it is created once and stays
                // bound to the expandedState it first captured.
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == SlotDefaults.empty) {
                    rememberedToggle = new ToggleLambda(expandedState, 22);
                    composer.updateRememberedValue(rememberedToggle);
                }
                // The header text button fills the width, calls the toggle and draws its content
                // through HeaderLambda with the test state.
                DelayHelper.textButton((ValueSupplier2) rememberedToggle, SizeModifiers.fillMaxWidth(BaseModifier.NONE, 1.0F), false, null, null, null, ComposableLambdas.create(1844113574, new HeaderLambda(test, 7), composer), composer, 805306422, 508);
                // The details block is shown or hidden according to the current expandedState
                // value, and its lambda gets the server, the OAuth state, the view model and the
                // test state. changed & 14 passes on the receiver's change bits, ORed with
                // 0x180000.
                VisibilityAnimations.animatedVisibility(columnScope, (Boolean) expandedState.getValue(), null, null, null, null, ComposableLambdas.create(-1004711637, new ServerDetailLambda(server, authState, serverViewModel, test, 19), composer), composer, changed & 14 | 0x180000, 30);
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0 to 3 renders a release card, and the receiver is not
            // used.
            default: {
                ReleaseEntry release;
                String baseUrl;
                ValueSupplier2 onTokenChange;
                ValueSupplier2 onUrlChange;
                SuspendFunction2 onTestConnection;
                ValueSupplier2 onLinkRelease;
                Composer composer;
                int changed;
                release = (ReleaseEntry) this.primary;
                baseUrl = (String) this.secondary;
                onTokenChange = (ValueSupplier2) this.tertiary;
                onUrlChange = (ValueSupplier2) this.senary;
                onTestConnection = (SuspendFunction2) this.quaternary;
                onLinkRelease = (ValueSupplier2) this.quinary;
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // The skip test is the same as in case 0. When the body runs, all six values go
                // straight to releaseCard unchanged.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ReleaseCards.releaseCard(release, baseUrl, onTokenChange, onUrlChange, onTestConnection, onLinkRelease, null, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
