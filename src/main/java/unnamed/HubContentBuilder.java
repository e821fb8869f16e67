/*
 * One Action whose invoke does one of six unrelated jobs, picked by the kind fixed in the
 * constructor: the hub sources list, kanban task notifications, an attachment list, a graphics
 * layer's scale and alpha, a project list with filters and suggestions, or a transition restart.
 * The four untyped fields source, client, extra and label are cast back by each branch to the
 * types that branch expects, so a field's meaning depends on kind. Objects that don't match a
 * branch's casts fail with ClassCastException only when invoke runs, not at construction.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brilevik.hermesdroid.MainActivity;
import com.brilevik.hermesdroid.R;

import java.util.ArrayList;
import java.util.List;

public final class HubContentBuilder implements Action {
    public final boolean enabled;
    public final Object client;
    public final Object extra;
    public final Object label;
    public final Object source;
    /**
     * Selects the branch in invoke: 0 hub sources, 1 kanban alerts, 2 attachments, 3 graphics
     * layer, 4 project list, and any other value the transition restart.
     */
    public final int kind;

    /**
     * Kanban alert job (kind 1): source tracks the last alerted task id, client supplies prefs,
     * context and the current time, label is the prefs key and extra is the board name.
     */
    public HubContentBuilder(
            final DownloadTask source,
            final NotifierConfig client,
            final String label,
            final boolean enabled,
            final String extra) {
        this.kind = 1;
        this.source = source;
        this.client = client;
        this.label = label;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * Hub sources list (kind 0): client and extra are the two actions handed to each featured
     * item, and label is the text passed along with them.
     */
    public HubContentBuilder(final HubSourcesUiState source, final Action client, final boolean enabled, final String label, final Action extra) {
        this.kind = 0;
        this.source = source;
        this.client = client;
        this.enabled = enabled;
        this.label = label;
        this.extra = extra;
    }

    /**
     * Project list (kind 4): label holds the ProjectListViewModel and extra the
     * ProjectListUiState, and invoke casts them back in that order.
     */
    public HubContentBuilder(final ArrayList source, final boolean enabled, final ProjectListUiState extra, final ProjectListViewModel label, final Action client) {
        this.kind = 4;
        this.source = source;
        this.enabled = enabled;
        this.extra = extra;
        this.label = label;
        this.client = client;
    }

    /**
     * General form that sets kind directly; it is the only way to build kind 2 or the transition
     * restart, and its arguments must match the casts of the chosen branch.
     */
    public HubContentBuilder(final Object source, final Object client, final boolean enabled, final Object extra, final Object label, final int kind) {
        this.kind = kind;
        this.source = source;
        this.client = client;
        this.enabled = enabled;
        this.extra = extra;
        this.label = label;
    }

    /**
     * Graphics layer (kind 3): client holds the transform origin, while extra and label hold the
     * scale and alpha used when enabled is false.
     */
    public HubContentBuilder(final boolean enabled, final ValueSource source, final MutableValue client, final FloatValue extra, final FloatValue label) {
        this.kind = 3;
        this.enabled = enabled;
        this.source = source;
        this.client = client;
        this.extra = extra;
        this.label = label;
    }

    /**
     * The argument is whatever the branch needs (a LazyScope, a KanbanAlertBoard, a LayerScope or
     * a TimeValue). Every branch returns UnitValue.INSTANCE, except the status default that is
     * never reached.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final HubSourcesUiState hubSourcesUiState = (HubSourcesUiState) this.source;
                final Action action = (Action) this.client;
                final String labelText = (String) this.label;
                final Action extraAction = (Action) this.extra;
                final LazyScope lazyScope = (LazyScope) o;
                final List sources = hubSourcesUiState.sources;
                final List featured = hubSourcesUiState.featured;
                // The sources header is added only when there are sources. The featured list is
                // handled on its own: it gets its own header plus one keyed item per entry, and
                // both are skipped when it is empty.
                if (!sources.isEmpty()) {
                    final SourceHeaderContent headerContent = new SourceHeaderContent(hubSourcesUiState, 19);
                    LazyScope.item$default(lazyScope, "hub_sources_header", new ComposableContent(headerContent, true, -1412682167), 2);
                }
                if (!featured.isEmpty()) {
                    LazyScope.item$default(lazyScope, "hub_featured_header", HubSectionsSingletons.featuredHeader, 2);
                    final SourceKeyLambda keyLambda = new SourceKeyLambda(21);
                    final int size = featured.size();
                    final ItemKeyFunction keyFunction = new ItemKeyFunction(7, keyLambda, featured);
                    final ItemTypeFunction typeFunction = new ItemTypeFunction(1, featured);
                    final ListItemContent itemContent = new ListItemContent(featured, action, this.enabled, labelText, extraAction);
                    lazyScope.items(size, keyFunction, typeFunction, new ComposableContent(itemContent, true, 2039820996));
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                final DownloadTask downloadTask = (DownloadTask) this.source;
                final NotifierConfig notifierConfig = (NotifierConfig) this.client;
                final String prefsKey = (String) this.label;
                final String board = (String) this.extra;
                final KanbanAlertBoard kanbanBoardResponse = (KanbanAlertBoard) o;
                // Tasks are visited in the order set by ComparatorLambda(17), so lastId climbs
                // through the sorted list and an unsorted id lower than one already seen is never
                // alerted.
                for (KanbanAlertTask kanbanTask : (List<KanbanAlertTask>) CollectionHelpers.sortedWith((Iterable) kanbanBoardResponse.tasks, new ComparatorLambda(17))) {
                    final long id = kanbanTask.id;
                    // Only tasks newer than the last seen id raise an alert.
                    if (id > downloadTask.lastId) {
                        // lastId is moved and persisted under prefsKey before the status, id, age
                        // and permission checks. A task skipped by any later check therefore still
                        // counts as seen and is not reconsidered on the next call.
                        downloadTask.lastId = id;
                        notifierConfig.prefs.edit().putLong(prefsKey, downloadTask.lastId).apply();
                        final String status = kanbanTask.status;
                        final KanbanAlertConfig alertConfig = KanbanAlerts.config;
                        final TaskStatus kanbanAlertStatus;
                        // Only "completed" maps to COMPLETED; "failed", "needs_input",
                        // "review_requested" and "blocked" all map to NEEDS_ATTENTION. Any other
                        // status gives null and raises no alert.
                        switch (status) {
                            case "completed":
                                kanbanAlertStatus = TaskStatus.COMPLETED;
                                break;
                            case "failed":
                                kanbanAlertStatus = TaskStatus.NEEDS_ATTENTION;
                                break;
                            case "needs_input":
                                kanbanAlertStatus = TaskStatus.NEEDS_ATTENTION;
                                break;
                            case "review_requested":
                                kanbanAlertStatus = TaskStatus.NEEDS_ATTENTION;
                                break;
                            case "blocked":
                                kanbanAlertStatus = TaskStatus.NEEDS_ATTENTION;
                                break;
                            default:
                                kanbanAlertStatus = null;
                                break;
                        }
                        if (kanbanAlertStatus == null) {
                            continue;
                        }
                        String taskId = kanbanTask.taskId;
                        if (taskId == null) {
                            continue;
                        }
                        // A task id that does not match KanbanAlerts.taskIdPattern is dropped in
                        // the same way as a missing one.
                        if (!KanbanAlerts.taskIdPattern.matches(taskId)) {
                            taskId = null;
                        }
                        if (taskId == null) {
                            continue;
                        }
                        // When enabled, a task whose updatedAt is missing (taken as 0) or more
                        // than 2 below nowMillis is skipped. Example: with nowMillis 1000,
                        // updatedAt 997 is skipped because 997 < 998, while 998 passes.
                        if (this.enabled) {
                            final Long updatedAt = kanbanTask.updatedAt;
                            long longValue;
                            if (updatedAt == null) {
                                longValue = 0L;
                            }
                            else {
                                longValue = updatedAt;
                            }
                            if (longValue < notifierConfig.nowMillis - 2L) {
                                continue;
                            }
                        }
                        final Context context = notifierConfig.context;
                        // From API 33 on, a POST_NOTIFICATIONS check that does not return 0 skips
                        // the task for good, because lastId has already moved past it.
                        if (Build.VERSION.SDK_INT >= 33 && Checks.checkPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                            continue;
                        }
                        final Intent intent = new Intent(context, MainActivity.class);
                        intent.setAction("com.brilevik.hermesdroid.ACTION_OPEN_KANBAN_TASK_FROM_NOTIFICATION");
                        intent.setPackage(context.getPackageName());
                        intent.setFlags(0x14000000);
                        intent.putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_BOARD", board);
                        intent.putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_TASK", taskId);
                        // The tag joins board and task id, so a later alert for the same task
                        // replaces the earlier notification. Its hashCode is the PendingIntent
                        // request code, so different tasks get separate intents unless their
                        // hashes collide.
                        final String notificationTag = "kanban:" + board + ":" + taskId;
                        final PendingIntent activity = PendingIntent.getActivity(context, notificationTag.hashCode(), intent, 201326592);
                        int n;
                        switch (kanbanAlertStatus) {
                            case COMPLETED: {
                                n = R.string.kanban_alert_completed;
                                break;
                            }
                            case NEEDS_ATTENTION: {
                                n = R.string.kanban_alert_needs_attention;
                                break;
                            }
                            // Only COMPLETED or NEEDS_ATTENTION reach this switch, since null was
                            // filtered out above, so this branch is never taken.
                            default: {
                                Unreachable.fail();
                                return null;
                            }
                        }
                        final String string = context.getString(n);
                        // The same message is used for the collapsed content text and for the
                        // expanded style text, each passed through limitLength.
                        final String message = taskId + " \u00b7 " + string + " \u00b7 " + board;
                        final NotificationBuilder builder = new NotificationBuilder(context, "hermes_chat");
                        builder.notification.icon = R.drawable.ic_notification;
                        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.kanban_alert_title));
                        builder.contentText = NotificationBuilder.limitLength(message);
                        final NotificationStyle style = new NotificationStyle(10, false);
                        style.text = NotificationBuilder.limitLength(message);
                        builder.setStyle(style);
                        builder.priority = 1;
                        builder.setFlag(16, true);
                        builder.contentIntent = activity;
                        final Notification build = builder.build();
                        // Tag plus id 0 identify the notification, so repeated alerts for one task
                        // share a single slot.
                        final Object systemService = context.getSystemService("notification");
                        ((NotificationManager) systemService).notify(notificationTag, 0, build);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                final List list = (List) this.source;
                final AttachmentDownloader attachmentDownloader = (AttachmentDownloader) this.client;
                final MutableValue mutableState = (MutableValue) this.extra;
                final MutableValue secondMutableState = (MutableValue) this.label;
                final LazyScope lazyScope = (LazyScope) o;
                // An empty list shows one keyless placeholder item. Otherwise each attachment
                // becomes a keyed item that shares the downloader, the enabled flag and both
                // mutable states, with extra passed before label.
                if (list.isEmpty()) {
                    LazyScope.item$default(lazyScope, null, AttachmentSingletons.emptyContent, 3);
                }
                else {
                    final AttachmentKeyLambda keyLambda = new AttachmentKeyLambda(26);
                    final int size = list.size();
                    final ItemKeyFunction keyFunction = new ItemKeyFunction(14, keyLambda, list);
                    final ItemTypeFunction typeFunction = new ItemTypeFunction(8, list);
                    final ListItemContent itemContent = new ListItemContent(list, attachmentDownloader, this.enabled, mutableState, secondMutableState);
                    lazyScope.items(size, keyFunction, typeFunction, new ComposableContent(itemContent, true, 802480018));
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                final FlagHolder visible = ((ValueSource) this.source).visible;
                final ValueHolder origin = (MutableValue) this.client;
                final ValueHolder scale = (ValueHolder) this.extra;
                final ValueHolder alpha = (ValueHolder) this.label;
                final LayerScope graphicsLayerScope = (LayerScope) o;
                // When enabled, scale follows visibility (1.0 when visible, 0.8 when hidden) and
                // alpha is 1.0 or 0.0. When not enabled, both scale axes read the scale holder and
                // alpha reads the alpha holder. Example: enabled and hidden gives scaleX 0.8,
                // scaleY 0.8 and alpha 0.
                float scaleY = 0.8f;
                float alphaValue = 1.0f;
                graphicsLayerScope.setScaleX(!this.enabled ? ((Number) scale.getValue()).floatValue()
                        : ((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.8f);
                if (!this.enabled) {
                    scaleY = ((Number) scale.getValue()).floatValue();
                }
                else if ((Boolean) visible.getValue()) {
                    scaleY = 1.0f;
                }
                graphicsLayerScope.setScaleY(scaleY);
                if (!this.enabled) {
                    alphaValue = ((Number) alpha.getValue()).floatValue();
                }
                else if (!(Boolean) visible.getValue()) {
                    alphaValue = 0.0f;
                }
                graphicsLayerScope.setAlpha(alphaValue);
                // The transform origin is read from the client holder in both modes.
                graphicsLayerScope.setTransformOrigin(((OriginValue) origin.getValue()).packedValue);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final ArrayList list = (ArrayList) this.source;
                final ProjectListUiState filterState = (ProjectListUiState) this.extra;
                final ProjectListViewModel projectListViewModel = (ProjectListViewModel) this.label;
                final Action action = (Action) this.client;
                final LazyScope lazyScope = (LazyScope) o;
                // The filters row is always emitted first. An "empty" placeholder follows when the
                // list is empty, and items is still called then, with a count of zero.
                final FilterContent filterContent = new FilterContent(filterState, projectListViewModel, 0);
                LazyScope.item$default(lazyScope, "filters", new ComposableContent(filterContent, true, -1739798354), 2);
                if (list.isEmpty()) {
                    final FilterContent emptyContent = new FilterContent(filterState, projectListViewModel, 1);
                    LazyScope.item$default(lazyScope, "empty", new ComposableContent(emptyContent, true, 484533833), 2);
                }
                final ProjectKeyLambda keyLambda = new ProjectKeyLambda(28);
                final int size = list.size();
                final ItemKeyAdapter keyAdapter = new ItemKeyAdapter(7, keyLambda, list);
                final ItemTypeAdapter typeAdapter = new ItemTypeAdapter(list, 9);
                final ComposeBlockLambda blockLambda = new ComposeBlockLambda(list, filterState, projectListViewModel, action, 5);
                lazyScope.items(size, keyAdapter, typeAdapter, new ComposableContent(blockLambda, true, 802480018));
                // Suggestions come after the projects, under their own header, only when enabled
                // and the filter state holds at least one suggestion.
                if (this.enabled && !filterState.suggestions.isEmpty()) {
                    LazyScope.item$default(lazyScope, "suggestions-header", ProjectListSingletons.suggestionsHeader, 2);
                    final List suggestions = filterState.suggestions;
                    final ProjectKeyLambda suggestionKeyLambda = new ProjectKeyLambda(29);
                    final int suggestionCount = suggestions.size();
                    final ItemKeyAdapter suggestionKeyAdapter = new ItemKeyAdapter(8, suggestionKeyLambda, suggestions);
                    final ItemTypeFunction suggestionTypeFunction = new ItemTypeFunction(25, suggestions);
                    final ComposeContentLambda contentLambda = new ComposeContentLambda(suggestions, projectListViewModel, 9);
                    lazyScope.items(suggestionCount, suggestionKeyAdapter, suggestionTypeFunction, new ComposableContent(contentLambda, true, 802480018));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Transition restart: the duration picked by enabled is converted by TimeMath,
                // stored in startTask.lastId and passed to start. After that, resetTask.lastId
                // becomes 0 and phase becomes -1. If startTask and resetTask are the same object,
                // lastId ends at 0.
                final DownloadTask startTask = (DownloadTask) this.source;
                final TransitionDriver transitionDriver = (TransitionDriver) this.client;
                final TransitionSpec transitionSpec = (TransitionSpec) this.extra;
                final DownloadTask resetTask = (DownloadTask) this.label;
                final TimeValue timeValue = (TimeValue) o;
                transitionDriver.start(transitionSpec, startTask.lastId = TimeMath.convert(transitionDriver.durationFor(this.enabled)));
                resetTask.lastId = 0L;
                transitionDriver.phase = -1;
                return UnitValue.INSTANCE;
            }
        }
    }
}
