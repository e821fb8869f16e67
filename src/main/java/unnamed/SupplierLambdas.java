package unnamed;

import com.brilevik.hermesdroid.KanbanScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class SupplierLambdas implements ValueSupplier2 {
    public final int kind;

    public SupplierLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 26:
                return KanbanScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
