/*
 * Deferred action that asks its LocalModelsViewModel to track its LocalModelJob with a new
 * JobIdRequest for that job, then returns Unit. The kind passed to the constructor only selects
 * the request's last argument: 0 for kind 0 and 1 for every other kind.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.LocalModelJob;
import kotlin.Unit;

public final class LocalModelJobTask implements Action {
    public final int kind;
    public final LocalModelsViewModel owner;
    public final LocalModelJob job;

    public LocalModelJobTask(LocalModelsViewModel localModelsViewModel, LocalModelJob localModelJob, int kind) {
        this.kind = kind;
        this.owner = localModelsViewModel;
        this.job = localModelJob;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LocalModelJob localModelJob = this.job;
        LocalModelsViewModel localModelsViewModel = this.owner;
        // Every kind other than 0 takes the default branch, so 1 and any larger value behave the
        // same.
        switch (kind) {
            case 0:
                localModelsViewModel.trackJob(localModelJob, new JobIdRequest(localModelJob, null, 0));
                return unit;
            default:
                localModelsViewModel.trackJob(localModelJob, new JobIdRequest(localModelJob, null, 1));
                return unit;
        }
    }
}
