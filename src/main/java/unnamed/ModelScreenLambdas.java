package unnamed;

import com.brilevik.hermesdroid.ModelScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class ModelScreenLambdas implements ValueSupplier2 {
    public final int kind;

    public ModelScreenLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 14:
                return ModelScreen.createDescriptor();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
