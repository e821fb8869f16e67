package unnamed;

import com.brilevik.hermesdroid.MemoryScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class MemoryScreenLambdas implements ValueSupplier2 {
    public final int kind;

    public MemoryScreenLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 27:
                return MemoryScreen.createDescriptor();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
