/*
 * A single Action class that dispatches on `kind` to one of nine unrelated callbacks, each reading
 * its captured values from the four Object slots plus the int `offset`. These callbacks build a
 * chat message list, place measured children in a column, track how much window height is free
 * around a layout, and fill lazy lists (a filter list, or a list of rows). They also recompute the
 * anchors of a two-position drag panel, run one- or two-dimensional focus searches, and place grid
 * items. Each constructor stores its arguments into different slots, so the constructor used must
 * match the slot layout that its case expects.
 */
package unnamed;

import android.app.Application;
import android.graphics.Rect;

import com.brilevik.hermesdroid.data.model.SessionMessage;
import com.brilevik.hermesdroid.data.model.SessionMessagesResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable: every field is final, so one instance always runs the same branch of invoke with the
 * same captures.
 */
public final class ActionLambda implements Action {
    /**
     * Selects the switch branch in invoke; values 0 to 7 have their own case, and any other value,
     * negative ones included, falls to the default focus search.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * One integer capture whose meaning depends on the branch: a paging offset, an alignment
     * width, a window inset, a drag distance, a focus direction, a row count or a baseline height.
     */
    public final int offset;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds kind 3, the filter-list callback, with the list in `second` and the label in
     * `first`.
     */
    public ActionLambda(List entries, String label, Action onSelect,
                        String selected, int offset) {
        this.kind = 3;
        this.second = entries;
        this.first = label;
        this.third = onSelect;
        this.fourth = selected;
        this.offset = offset;
    }

    /**
     * Returns Unit for layout and list-building branches, a built message list for kind 0, and a
     * Boolean or null for the focus-search branches.
     */
    @Override
    public final Object invoke(Object in) {
        int kind = this.kind;
        Boolean result = null;
        kotlin.Unit unit = UnitValue.INSTANCE;
        int offset = this.offset;
        Object second = this.second;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {

            // Builds the message list from the successful response's messages, the label, the
            // offset, the pagination flag, the items passed in and the current reply from the
            // notification gate.
            case 0: {
                String label = (String) first;
                ApiSuccess response = (ApiSuccess) second;
                PaginationState paginationState = (PaginationState) third;
                ChatViewModel viewModel = (ChatViewModel) fourth;

                List items = (List) in;
                List<SessionMessage> messages = ((SessionMessagesResponse) response.value).getMessages();
                boolean enabled = paginationState.enabled;
                ReplyNotificationGate gate = ReplyNotificationGate.instance;
                Application application = viewModel.application;
                // getClass() here is a null check: it throws NullPointerException if the view
                // model has no application, before the gate is queried.
                application.getClass();
                // The callback passed along points at the view model's gatewayMediaUrl method, so
                // media URLs are resolved through the view model while messages are built.
                return MessageUtils.buildMessages(label, messages, offset, enabled, items, false, gate.getReply(application), new ChatActionLambda(1, viewModel, ChatViewModel.class, "gatewayMediaUrl", "gatewayMediaUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 11), 576);
            }

            // Places each measured child; `offset` is the width available for cross-axis
            // alignment, and `fourth` holds each child's main-axis position by index.
            case 1: {
                MeasuredItem[] placeables = (MeasuredItem[]) first;
                ColumnLayoutSpec crossAlignment = (ColumnLayoutSpec) second;
                MeasureScopeBase measureScope = (MeasureScopeImpl) third;
                int[] scaleRatios = (int[]) fourth;
                PlaceContext layout = (PlaceContext) in;
                int length = placeables.length;
                int crossAxisSize = 0;
                for (int index = 0; index < length; index++) {
                    MeasuredItem item = placeables[index];
                    // Despite its name, `crossAxisSize` only counts the loop index, and it is used
                    // to read the matching entry in `scaleRatios`.
                    int next = crossAxisSize + 1;
                    item.getClass();
                    Object parentData = item.parentData();
                    ItemParentData itemData = parentData instanceof ItemParentData ? (ItemParentData) parentData : null;

                    ReadingDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAlignmentData alignmentData = itemData != null ? itemData.crossAlignment : null;
                    // An alignment stored in the child's parent data takes priority over the
                    // spec's horizontal alignment; both get the child width, the available width
                    // and the layout direction.
                    int aligned = alignmentData == null
                            ? crossAlignment.horizontalAlignment.align(item.width, offset, layoutDirection)
                            : alignmentData.alignment.align(item.width, offset, layoutDirection);
                    PlaceContext.placeRelative(layout, item, aligned, scaleRatios[crossAxisSize]);
                    crossAxisSize = next;
                }
                return unit;
            }

            // Records new layout coordinates, stores the width, then computes the vertical space
            // left in the visible window frame, inset by `offset` at top and bottom.
            case 2: {
                HostView host = (HostView) first;
                StateCell coordsState = (StateCell) second;
                IntCell widthState = (IntCell) third;
                IntCell availableHeight = (IntCell) fourth;
                LayoutCoords coords = (LayoutCoords) in;
                coordsState.setValue(coords);
                // The size is packed into a long; the upper 32 bits are taken as the width.
                widthState.setIntValue((int) (coords.size() >> 32));
                Rect rect = new Rect();
                host.view.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int bottom = rect.bottom;
                LayoutCoords current = (LayoutCoords) coordsState.getValue();
                Rect2 bounds;
                if (current != null && current.isAttached()) {
                    // Bounds are used only while the stored coordinates are still attached;
                    // otherwise the empty rectangle stands in, so a detached layout does not
                    // report stale bounds.
                    bounds = MiscUtils.rectOf(current.toWindow(0L), CloseableUtils.toSize(current.size()));
                } else {
                    bounds = Rect2.EMPTY;
                }
                int minTop = top + offset;
                int maxBottom = bottom - offset;
                // If the bounds lie wholly outside the frame, the full inset frame height is used;
                // otherwise the larger gap, above or below, is used, clamped at 0. Example: frame
                // 0 to 2000, offset 48, bounds 500 to 700 gives gaps 452 and 1252, so 1252.
                availableHeight.setIntValue(Math.max(bounds.top > bottom || bounds.bottom < top ? maxBottom - minTop : CoroutineScopeFactory.toInt(Math.max(bounds.top - minTop, maxBottom - bounds.bottom)), 0));
                return unit;
            }

            // Fills a lazy list with one fixed header item keyed "filter-all", followed by one
            // item per entry.
            case 3: {
                List entries = (List) second;
                String label = (String) first;
                Action onSelect = (Action) third;
                String selected = (String) fourth;

                ListContentScope scope = (ListContentScope) in;
                scope.getClass();
                FilterHeaderContent header = new FilterHeaderContent(offset, onSelect, label, selected);
                ListContentScope.addItem(scope, "filter-all", new StateOwner(header, true, 1076794971), 2);
                SwitchFunction switchFunction = new SwitchFunction(2);
                int size = entries.size();
                IndexedLambda keys = new IndexedLambda(16, switchFunction, entries);
                ListLambda types = new ListLambda(10, entries);
                ItemContentLambda content = new ItemContentLambda(entries, selected, onSelect, 2);
                // Keys, content types and item content are all derived from the same `entries`
                // list, so the list must not change size between addItems and item lookup.
                scope.addItems(size, keys, types, new StateOwner(content, true, 802480018));
                return unit;
            }

            // Sets the panel anchors to Closed at -offset and Open at 0, then places every child
            // at the origin.
            case 4: {
                StateFlowHolder refreshableState = (StateFlowHolder) first;
                ArrayList placeables = (ArrayList) second;
                StateCell initialized = (StateCell) third;
                FloatCell offsetState = (FloatCell) fourth;
                PlaceContext layout = (PlaceContext) in;

                AnchoredDragState dragState = refreshableState.dragState;
                ListAnchors anchors = dragState.listAnchors();
                PanelPosition closed = PanelPosition.Closed;
                float closedPosition = anchors.positionOf(closed);
                float target = -(float) offset;
                MotionSpec motionSpec = MotionTokens.DEFAULT;
                // Anchors are rebuilt on the first pass, or when the closed position no longer
                // equals -offset. Example: offset 200 gives a target of -200.0, so a closed anchor
                // at -150 triggers a rebuild.
                if (!(Boolean) initialized.getValue() || closedPosition != target) {
                    if (!(Boolean) initialized.getValue()) {
                        initialized.setValue(Boolean.TRUE);
                    }
                    offsetState.setFloatValue(target);

                    AnchorsBuilder builder = new AnchorsBuilder(0);
                    builder.add(closed, offsetState.getFloatValue());
                    builder.add(PanelPosition.Open, 0.0F);

                    ArrayList list = builder.keys;
                    float[] floats = builder.positions;
                    int count = list.size();
                    floats.getClass();
                    // The builder's positions array may be longer than its key list; the bounds
                    // check and the copy trim it to exactly one position per key.
                    ArrayChecks.checkToIndex(count, floats.length);
                    float[] anchorValues = Arrays.copyOfRange(floats, 0, count);
                    anchorValues.getClass();
                    ListAnchors anchorsKey = new ListAnchors(list, anchorValues);
                    FloatCell currentOffset = dragState.getOffset();
                    ValueHolder anchorsState = dragState.getAnchors();
                    State derivedAnchors = dragState.getDerivedValue();
                    Object targetValue;
                    // With a valid current offset, the new target is the anchor nearest to it; a
                    // NaN offset, or no nearest key, falls back to the derived value.
                    if (!Float.isNaN(currentOffset.getFloatValue())) {
                        targetValue = anchorsKey.closestKey(dragState.getOffset().getFloatValue());
                        if (targetValue == null) {
                            targetValue = derivedAnchors.getValue();
                        }
                    } else {
                        targetValue = derivedAnchors.getValue();
                    }
                    // The drag state is updated only when the anchors really changed, which avoids
                    // redundant snaps on every layout pass.
                    if (!Objects2.areEqual(dragState.listAnchors(), anchorsKey)) {
                        ((ValueHolder) dragState.getListAnchorsState()).setValue(anchorsKey);
                        LockedScope scope = (LockedScope) dragState.getMutatorMutex();
                        SimpleLock lock = scope.lock;
                        SimpleLock releaseLock = scope.lock;
                        // tryLock does not wait: if another mutation holds the lock, the target is
                        // stored in the anchors state instead of being applied now.
                        boolean locked = lock.tryLock();
                        if (locked) {
                            try {
                                DragHandler dragHandler = (DragHandler) dragState.getDragCallback();
                                float position = dragState.listAnchors().positionOf(targetValue);
                                if (!Float.isNaN(position)) {
                                    DragHandler.dragTo(dragHandler, position);
                                    // Snapping succeeded, so any deferred target in the anchors
                                    // state is cleared.
                                    anchorsState.setValue(null);
                                }
                                dragState.setCurrentValue(targetValue);
                                dragState.getPendingValue().setValue(targetValue);
                            } finally {
                                releaseLock.unlock(null);
                            }
                        }
                        if (!locked) {
                            anchorsState.setValue(targetValue);
                        }
                    }
                }

                // Placement runs whether or not the anchors were rebuilt.
                int size = placeables.size();
                for (int index = 0; index < size; index++) {
                    PlaceContext.place(layout, (MeasuredItem) placeables.get(index), 0, 0);
                }
                return unit;
            }

            // Runs a one-dimensional focus search, using `offset` as the search parameter.
            case 5: {
                FocusTarget expected = (FocusTarget) first;
                FocusTarget origin = (FocusTarget) second;
                FocusTarget focused = (FocusTarget) third;
                FocusResultCallback callback = (FocusResultCallback) fourth;

                BoundsSearchScope searchScope = (BoundsSearchScope) in;
                // If the owner's active focus target is no longer `expected`, focus moved
                // elsewhere and TRUE is returned without searching.
                if (expected != ((FocusOwnerImpl) ((LayoutOwner) UiStateKt.requireOwner(origin)).getFocusOwner()).activeFocusTarget()) {
                    result = Boolean.TRUE;
                } else {
                    boolean found = OneDimensionalFocus.search(origin, focused, offset, callback);
                    Boolean foundValue = found;
                    // Returns the search result when it found something or the scope has no more
                    // to offer; otherwise the result stays null.
                    if (found || !searchScope.hasMore()) {
                        result = foundValue;
                    }
                }
                return result;
            }

            // Fills a lazy list with one row per entry; here `second` is the selection and
            // `offset` is a count, both handed to each row's content.
            case 6: {
                List entries = (List) first;
                Action onClick = (Action) third;
                ThreeArgFunction rowContent = (ThreeArgFunction) fourth;

                ListContentScope scope = (ListContentScope) in;
                scope.getClass();
                SelectorLambda keySelector = new SelectorLambda(21);
                int size = entries.size();
                ListItemLambda keys = new ListItemLambda(keySelector, entries);
                ListItemLambda types = new ListItemLambda(4, entries);
                Object selection = this.second;
                int count = this.offset;
                RowContentLambda content = new RowContentLambda(entries, selection, onClick, rowContent, count);
                scope.addItems(size, keys, types, new StateOwner(content, true, 802480018));
                return unit;
            }

            // Grid placement: top items are laid out left to right, one cell width apart, at y 0;
            // start and end items sit with their bottom edge on `offset`.
            case 7: {
                ArrayList topItems = (ArrayList) first;
                ArrayList startItems = (ArrayList) second;
                ArrayList endItems = (ArrayList) third;
                GridStep step = (GridStep) fourth;
                PlaceContext layout = (PlaceContext) in;
                int topCount = topItems.size();
                for (int index = 0; index < topCount; index++) {
                    PlaceContext.place(layout, (MeasuredItem) topItems.get(index), step.cellWidth * index, 0);
                }
                int startCount = startItems.size();
                for (int index = 0; index < startCount; index++) {
                    MeasuredItem item = (MeasuredItem) startItems.get(index);
                    // y = offset - height bottom-aligns the item. Example: offset 100 and height
                    // 40 place it at y 60.
                    PlaceContext.place(layout, item, 0, offset - item.height);
                }
                int endCount = endItems.size();
                for (int index = 0; index < endCount; index++) {
                    MeasuredItem item = (MeasuredItem) endItems.get(index);
                    PlaceContext.place(layout, item, 0, offset - item.height);
                }
                return unit;
            }

            // Same control flow as kind 5, but a two-dimensional search is used, with the
            // rectangle in `third` as the reference bounds.
            default: {
                FocusTarget expected = (FocusTarget) first;
                FocusTarget origin = (FocusTarget) second;
                Rect2 bounds = (Rect2) third;
                FocusResultCallback callback = (FocusResultCallback) fourth;

                BoundsSearchScope searchScope = (BoundsSearchScope) in;
                if (expected != ((FocusOwnerImpl) ((LayoutOwner) UiStateKt.requireOwner(origin)).getFocusOwner()).activeFocusTarget()) {
                    result = Boolean.TRUE;
                } else {
                    boolean found = TwoDimensionalFocus.search(offset, callback, origin, bounds);
                    Boolean foundValue = found;
                    if (found || !searchScope.hasMore()) {
                        result = foundValue;
                    }
                }
                return result;
            }
        }
    }


    /**
     * General constructor: `first` must be Serializable, and the slot order is first, second,
     * offset, third, fourth.
     */
    public ActionLambda(Serializable first, Object second, int offset,
                        Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.offset = offset;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Here `offset` comes second in the argument list, and `third`/`fourth` are typed as a state
     * cell and a value reference.
     */
    public ActionLambda(Object first, int offset, Object second,
                        StateCell third, ValueRef fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.offset = offset;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * List-first layout, as used by the list-building branches.
     */
    public ActionLambda(List first, Object second, Object third,
                        Object fourth, int offset, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.offset = offset;
    }

    /**
     * Focus-search layout: root node in `first`, pivot in `second`, search target in `third` and
     * callback in `fourth`.
     */
    public ActionLambda(FocusTarget rootFocusNode, FocusTarget pivotFocusNode,
                        Object target, int offset,
                        FocusResultCallback callback, int kind) {
        this.kind = kind;
        this.first = rootFocusNode;
        this.second = pivotFocusNode;
        this.third = target;
        this.offset = offset;
        this.fourth = callback;
    }
}
