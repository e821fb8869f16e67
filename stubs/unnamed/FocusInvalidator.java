// Stand-in for Compose's FocusInvalidationManager: the focus targets and event nodes queued for a
// pass (ViewModelAction 13 runs it).
package unnamed;

import androidx.collection.MutableScatterSet;

public final class FocusInvalidator {
    public final MutableScatterSet<Object> targetNodes = new MutableScatterSet<>(6);
    public final MutableScatterSet<Object> eventNodes = new MutableScatterSet<>(6);
    public final FocusOwnerState owner;
    public boolean pending;

    public FocusInvalidator(FocusOwnerState owner) {
        this.owner = owner;
    }
}
