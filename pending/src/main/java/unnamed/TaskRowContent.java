/*
 * Item-content lambda for a lazy list that draws one KanbanTask row per index. caseId 0 and every
 * other value run the same steps, with a different group key and different TaskActionCallback case
 * numbers (0 and 1, or 2 and 3). Each call reads the task at index p1 and derives its selected
 * flag and default assignee from the shared MutableStates. It passes them, two remembered
 * callbacks and timestamp to KanbanTaskCards.TaskRow.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.KanbanTask;
import com.brilevik.hermesdroid.data.model.OrchestrationSettings;

import java.util.List;
import java.util.Set;

public final class TaskRowContent implements ComposableFunction4 {
    public final int caseId;
    public final List tasks;
    public final MutableState settingsState;
    public final long timestamp;
    public final MutableState loadingState;
    public final MutableState selectedIds;
    public final MutableState assigneeSource;

    public TaskRowContent(List tasks, MutableState settingsState, long timestamp, MutableState loadingState, MutableState selectedIds, MutableState assigneeSource, int caseId) {
        this.caseId = caseId;
        this.tasks = tasks;
        this.settingsState = settingsState;
        this.timestamp = timestamp;
        this.loadingState = loadingState;
        this.selectedIds = selectedIds;
        this.assigneeSource = assigneeSource;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p1x, Object p2) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        MutableState assigneeSource = this.assigneeSource;
        List tasks = this.tasks;
        int changedFlag = 4;
        MutableState settingsState = this.settingsState;
        MutableState loadingState = this.loadingState;
        MutableState selectedIds = this.selectedIds;
        CacheConfig cacheConfig = ComposerEmpty.INSTANCE;
        switch (caseId) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) p;
                int i = ((Number) p1).intValue();
                Composer composerImpl = (Composer) p1x;
                // p2 carries change bits from the caller: the bits in 6 describe the item scope
                // and the bits in 48 describe the index. Where the caller left a group at zero,
                // the composer is asked and the group is filled with 4 or 2 (scope changed or not)
                // and 32 or 16 (index changed or not).
                int intValue = ((Number) p2).intValue();
                int intValue2;
                if ((intValue & 6) == 0) {
                    intValue2 = intValue | (composerImpl.changed(itemScope) ? changedFlag : 2);
                } else {
                    intValue2 = intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue2 |= composerImpl.changedInt(i) ? 32 : 16;
                }
                // The row body is skipped only when the masked value equals 146. For example,
                // scope and index both unchanged (2 | 16), with the caller's 128 bit set and bit 1
                // clear, gives 146, and skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // i must lie within tasks, since List.get is called on it directly.
                    KanbanTask o10 = (KanbanTask) tasks.get(i);
                    boolean z = false;
                    composerImpl.startReplaceableGroup(365828960);
                    OrchestrationSettings A15 = ((BoardUiState) settingsState.getValue()).settings;
                    // With no settings loaded, the row gets a null default assignee instead of
                    // failing.
                    String resolvedDefaultAssignee = A15 != null ? A15.getResolvedDefaultAssignee() : null;
                    // The row is marked selected only while isLoading reports true for
                    // loadingState and the task's id is in the selectedIds set; otherwise z stays
                    // false.
                    if (KanbanBoardScreen.isLoading(loadingState)) {
                        if (((Set) selectedIds.getValue()).contains(o10.getId())) {
                            z = true;
                        }
                    }
                    boolean changed = composerImpl.changed(settingsState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // cacheConfig is the composer's empty sentinel, so this callback is built on
                    // first composition and rebuilt whenever settingsState is reported changed.
                    // The next callback depends on no input and is built once. The two
                    // rememberedValue reads use successive slots, so their order must stay fixed.
                    if (changed || rememberedValue == cacheConfig) {
                        rememberedValue = new TaskActionCallback(0, loadingState, selectedIds, settingsState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == cacheConfig) {
                        rememberedValue = new TaskActionCallback(1, loadingState, selectedIds, assigneeSource);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    KanbanTaskCards.TaskRow(o10, callback, null, z, resolvedDefaultAssignee, this.timestamp, (Callback) rememberedValue, composerImpl, (KanbanTask.$stable | 1572864));
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Covers every caseId except 0. It matches case 0 apart from the group key and the
            // callback case numbers 2 and 3.
            default: {
                LazyItemScope itemScope = (LazyItemScope) p;
                int i = ((Number) p1).intValue();
                Composer composerImpl = (Composer) p1x;
                int intValue = ((Number) p2).intValue();
                int intValue2;
                if ((intValue & 6) == 0) {
                    intValue2 = intValue | (composerImpl.changed(itemScope) ? changedFlag : 2);
                } else {
                    intValue2 = intValue;
                }
                if ((intValue & 48) == 0) {
                    intValue2 |= composerImpl.changedInt(i) ? 32 : 16;
                }
                if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    KanbanTask o10 = (KanbanTask) tasks.get(i);
                    boolean z = false;
                    composerImpl.startReplaceableGroup(-1079014524);
                    OrchestrationSettings A15 = ((BoardUiState) settingsState.getValue()).settings;
                    String resolvedDefaultAssignee = A15 != null ? A15.getResolvedDefaultAssignee() : null;
                    if (KanbanBoardScreen.isLoading(loadingState)) {
                        if (((Set) selectedIds.getValue()).contains(o10.getId())) {
                            z = true;
                        }
                    }
                    boolean changed = composerImpl.changed(settingsState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == cacheConfig) {
                        rememberedValue = new TaskActionCallback(2, loadingState, selectedIds, settingsState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == cacheConfig) {
                        rememberedValue = new TaskActionCallback(3, loadingState, selectedIds, assigneeSource);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    KanbanTaskCards.TaskRow(o10, callback, null, z, resolvedDefaultAssignee, this.timestamp, (Callback) rememberedValue, composerImpl, (KanbanTask.$stable | 1572864));
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
