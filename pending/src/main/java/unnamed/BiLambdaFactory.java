/*
 * Packages a call to one of nine target functions, with its captured arguments, as a two-argument
 * function. caseId picks the target, and arg1 to arg3 and flag hold the captured values. Which
 * slot carries which argument differs by case, so each constructor must fill the slots that the
 * matching switch branch reads. invoke takes a Composer as its first argument and an Integer as
 * its second, and passes each target that same Composer along with offset run through
 * ResultUtils.normalizeFlags.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectionOperationTarget;
import com.brilevik.hermesdroid.data.model.HubSkill;
import com.brilevik.hermesdroid.data.model.LocalModelJob;
import com.brilevik.hermesdroid.data.model.MemoryProviderField;
import com.brilevik.hermesdroid.data.model.SessionInfo;
import com.brilevik.hermesdroid.data.model.SessionLiveStatus;
import com.brilevik.hermesdroid.data.model.SkillScanResponse;

public final class BiLambdaFactory implements SuspendFunction2 {
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Selects the switch branch in invoke. Values 0 to 7 have their own branch; every other value
     * falls to the default, including the 8 set by the SkillScanResponse constructor.
     */
    public final int caseId;
    /**
     * Passed on as ResultUtils.normalizeFlags(offset | 1), so the target always sees the lowest
     * bit set: 4 becomes 5 and 5 stays 5 before normalization.
     */
    public final int offset;

    /**
     * The first int is the offset and the second the caseId, an order easy to swap; the three
     * objects go to arg1, arg2 and arg3 in turn.
     */
    public BiLambdaFactory(int i, int i5, Object obj, Object obj2, Object obj3, boolean z) {
        this.caseId = i5;
        this.arg1 = obj;
        this.flag = z;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.offset = i;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ((Integer) obj2).getClass();
                ChannelOps.execute((String) this.arg1, (Action) this.arg2, (ContinuationSink) this.arg3, this.flag, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                UiStateKt.handle((ConnectionOperationTarget) this.arg1, this.flag, (ValueSupplier2) this.arg2, (ValueSupplier2) this.arg3, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                DelayHelper.dispatch(this.flag, (Action) this.arg2, (ContinuationSink) this.arg3, (StateOwner) this.arg1, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                DelayHelper.run((HubSkill) this.arg1, (ValueSupplier2) this.arg2, this.flag, (ValueSupplier2) this.arg3, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                CloseableUtils.process((LocalModelJob) this.arg1, this.flag, (ValueSupplier2) this.arg2, (ValueSupplier2) this.arg3, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                // Here arg3 holds the MemoryProviderField and arg1 the String, matching the case 5
                // constructor.
                ScrollController.scrollTo((MemoryProviderField) this.arg3, (String) this.arg1, this.flag, (Action) this.arg2, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).getClass();
                // Unlike the other branches, ScopeOps.launch takes the normalized flags first and
                // the flag last.
                ScopeOps.launch(ResultUtils.normalizeFlags(this.offset | 1), (ValueSupplier2) this.arg3, (Composer) obj, (String) this.arg1, (String) this.arg2, this.flag);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).getClass();
                SessionOps.update((SessionInfo) this.arg1, this.flag, (SessionLiveStatus) this.arg2, (SessionStatusHolder) this.arg3, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Also reached for any caseId outside 0 to 7, so arg2 must hold a
                // SkillScanResponse and arg1 a String.
                BaseViewModel.refresh((SkillScanResponse) this.arg2, this.flag, (String) this.arg1, (ValueSupplier2) this.arg3, (Composer) obj, ResultUtils.normalizeFlags(this.offset | 1));
                return Unit.INSTANCE;
        }
    }

    public BiLambdaFactory(String str, Action action, ContinuationSink continuationSink, boolean z, int i) {
        this.caseId = 0;
        this.arg1 = str;
        this.arg2 = action;
        this.arg3 = continuationSink;
        this.flag = z;
        this.offset = i;
    }

    public BiLambdaFactory(boolean z, Action action, ContinuationSink continuationSink, StateOwner stateOwner, int i) {
        this.caseId = 2;
        this.flag = z;
        this.arg2 = action;
        this.arg3 = continuationSink;
        this.arg1 = stateOwner;
        this.offset = i;
    }

    /**
     * Differs from the first general constructor only in storing a ValueSupplier2 in arg3;
     * branches 1, 3, 4, 6 and the default all read a ValueSupplier2 from that slot.
     */
    public BiLambdaFactory(int i, int i5, ValueSupplier2 valueSupplier2, Object obj, Object obj2, boolean z) {
        this.caseId = i5;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.flag = z;
        this.arg3 = valueSupplier2;
        this.offset = i;
    }

    public BiLambdaFactory(MemoryProviderField memoryProviderField, String str, boolean z, Action action, int i) {
        this.caseId = 5;
        this.arg3 = memoryProviderField;
        this.arg1 = str;
        this.flag = z;
        this.arg2 = action;
        this.offset = i;
    }

    public BiLambdaFactory(SkillScanResponse skillScanResponse, boolean z, String str, ValueSupplier2 valueSupplier2, int i) {
        this.caseId = 8;
        this.arg2 = skillScanResponse;
        this.flag = z;
        this.arg1 = str;
        this.arg3 = valueSupplier2;
        this.offset = i;
    }
}
