/*
 * Performs one CronJobViewModel action per call to a(), chosen by the kind fixed at construction:
 * kinds 0 and 6 call refresh with true and false, 5 and 7 both call start, 9 calls reset, and the
 * rest edit uiState. Each edit reads the current value, builds a copy with copy$default, and
 * repeats until uiState.i returns true for that copy against the value it was built from, so a
 * concurrent change makes the loop rebuild from the newer value. Kinds 3 and 8 hand
 * SaveCronJobAction or DeleteCronJobAction to b57.w only after their uiState edit; every branch
 * returns dt6.a.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.CronJob;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleActionTask implements hb2 {
    /**
     * Selects the branch in a(); values outside 0 to 10 fall to the default branch, which makes
     * the same edit as kind 4.
     */
    public final int kind;
    public final CronJobViewModel viewModel;

    public ScheduleActionTask(CronJobViewModel cronJobViewModel, int i) {
        this.kind = i;
        this.viewModel = cronJobViewModel;
    }

    @Override
    public final Object a() {
        int n = this.kind;
        CronJobViewModel cronJobViewModel = this.viewModel;
        dt6 unit = dt6.a;
        switch (n) {
            case 0:
                cronJobViewModel.refresh(true);
                return unit;
            case 1: {
                p36 uiState = cronJobViewModel.uiState;
                Object current;
                CronJobUiState state;
                CronJobDraft draft;
                boolean enabled;
                String scheduleText;
                String errorMessage;
                String promptText;
                do {
                    current = uiState.getValue();
                    state = (CronJobUiState) current;
                    draft = state.draft;
                    boolean wasEnabled = draft.enabled;
                    // Toggles enabled. Switching on (wasEnabled false) sets scheduleText to "off"
                    // and clears promptText and errorMessage; switching off keeps the draft's
                    // current schedule, prompt and error text.
                    enabled = !wasEnabled;
                    scheduleText = !wasEnabled ? "off" : draft.scheduleText;
                    errorMessage = "";
                    promptText = !wasEnabled ? "" : draft.promptText;
                    if (wasEnabled) {
                        errorMessage = draft.errorMessage;
                    }
                } while (!uiState.i(current,
                        CronJobUiState.copy$default(state, false, null, null, null, null,
                        CronJobDraft.copy$default(draft, false, null, null, null, null, null, null, null, null, null, null,
                        null, enabled, false, scheduleText, promptText, errorMessage, null, null, null, null, 63307775),
                        31)));
                return unit;
            }
            case 2: {
                p36 uiState = cronJobViewModel.uiState;
                Object current;
                CronJobUiState state;
                CronJobDraft draft;
                // The argument passed is the negation of draft.dirty from the same snapshot, so a
                // retry after a concurrent change negates the newest value rather than a stale
                // one.
                do {
                    current = uiState.getValue();
                    state = (CronJobUiState) current;
                    draft = state.draft;
                } while (!uiState.i(current,
                        CronJobUiState.copy$default(state, false, null, null, null, null,
                        CronJobDraft.copy$default(draft, false, null, null, null, null, null, null, null, null, null, null,
                        null, false, !draft.dirty, null, null, null, null, null, null, null, 66846687), 31)));
                return unit;
            }
            case 3: {
                p36 uiState = cronJobViewModel.uiState;
                // The draft is read once here; both loops below copy this snapshot rather than the
                // draft of the value they retry against, and the save action receives the same
                // snapshot.
                CronJobDraft draft = ((CronJobUiState) uiState.getValue()).draft;
                // A null schedule together with a name that h56.L0 accepts records "Schedule is
                // required" and saves nothing; any other draft is copied with true as its first
                // argument and then saved.
                if (draft.schedule == null && h56.L0(draft.name)) {
                    Object current;
                    while (!uiState.i(current = uiState.getValue(),
                            CronJobUiState.copy$default((CronJobUiState) current, false, null, null, null, null,
                            CronJobDraft.copy$default(draft, false, "Schedule is required", null, null, null, null, null,
                            null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                            67108831), 31))) {
                    }
                } else {
                    Object current;
                    while (!uiState.i(current = uiState.getValue(),
                            CronJobUiState.copy$default((CronJobUiState) current, false, null, null, null, null,
                            CronJobDraft.copy$default(draft, true, null, null, null, null, null, null, null, null, null,
                            null, null, false, false, null, null, null, null, null, null, null, 67108847), 31))) {
                    }
                    // The uiState loop has already succeeded when SaveCronJobAction is built, so
                    // the true first argument is in state before the action reaches b57.w.
                    b57.w(xo3.n(cronJobViewModel), null, null, new SaveCronJobAction(cronJobViewModel, draft, null, 8), 3);
                }
                return unit;
            }
            case 4: {
                p36 uiState = cronJobViewModel.uiState;
                Object current;
                // Same CronJobUiState copy, with mask 47, as the default branch and the first edit
                // of kind 8.
                while (!uiState.i(current = uiState.getValue(),
                        CronJobUiState.copy$default((CronJobUiState) current, false, null, null, null, null, null, 47))) {
                }
                return unit;
            }
            case 5:
                // Kinds 5 and 7 make the identical call to start.
                cronJobViewModel.start();
                return unit;
            case 6:
                cronJobViewModel.refresh(false);
                return unit;
            case 7:
                cronJobViewModel.start();
                return unit;
            case 8: {
                CronJobViewModel owner = this.viewModel;
                p36 uiState = owner.uiState;
                // With no selected job the branch changes nothing, not even the edit below.
                CronJob selectedJob = ((CronJobUiState) uiState.getValue()).selectedJob;
                if (selectedJob != null) {
                    Object current;
                    while (!uiState.i(current = uiState.getValue(),
                            CronJobUiState.copy$default((CronJobUiState) current, false, null, null, null, null, null,
                            47))) {
                    }
                    String id = selectedJob.getId();
                    // getClass() throws when the job has no id, before any list is changed.
                    id.getClass();
                    // previousJobs is read before the removal loop, so DeleteCronJobAction
                    // receives the list as it stood before the job was dropped.
                    List previousJobs = ((CronJobUiState) uiState.getValue()).jobs;
                    Object session;
                    try {
                        // A Throwable from currentSession is wrapped in ja5, which the cast below
                        // turns into a null fingerprint instead of letting it propagate.
                        session = AuthManager.currentSession();
                    } catch (Throwable throwable) {
                        session = new ja5(throwable);
                    }
                    CertificateFingerprint fingerprint = (CertificateFingerprint) (session instanceof ja5 ? null : session);
                    // Drop the job from the list first, then delete it in the background.
                    Object expected;
                    CronJobUiState state;
                    ArrayList remaining;
                    do {
                        expected = uiState.getValue();
                        state = (CronJobUiState) expected;
                        remaining = new ArrayList<>();
                        // Every job whose id matches according to uw2.F is dropped, not only the
                        // first: ids [a, b, a] become [b]. remaining is rebuilt from scratch on
                        // each retry.
                        for (Object job : state.jobs) {
                            if (!uw2.F(((CronJob) job).getId(), id)) {
                                remaining.add(job);
                            }
                        }
                    } while (!uiState.i(expected,
                            CronJobUiState.copy$default(state, false, remaining, null, null, null, null, 61)));
                    // The fingerprint passed here is null whenever currentSession failed.
                    b57.w(xo3.n(owner), null, null,
                            new DeleteCronJobAction(owner, fingerprint, previousJobs, id, null, 0), 3);
                }
                return unit;
            }
            case 9:
                cronJobViewModel.reset();
                return unit;
            case 10: {
                p36 uiState = cronJobViewModel.uiState;
                Object current;
                CronJobUiState state;
                // state.draft comes from the value read in the same iteration, so unlike kind 3 a
                // retry copies the newest draft.
                do {
                    current = uiState.getValue();
                    state = (CronJobUiState) current;
                } while (!uiState.i(current,
                        CronJobUiState.copy$default(state, false, null, null, null, null,
                        CronJobDraft.copy$default(state.draft, false, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, null, null, null, null, null, 67108831), 31)));
                return unit;
            }
            default: {
                p36 uiState = cronJobViewModel.uiState;
                Object current;
                while (!uiState.i(current = uiState.getValue(),
                        CronJobUiState.copy$default((CronJobUiState) current, false, null, null, null, null, null, 47))) {
                }
                return unit;
            }
        }
    }
}
