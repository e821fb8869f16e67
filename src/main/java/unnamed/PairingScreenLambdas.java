package unnamed;

import com.brilevik.hermesdroid.PairingScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class PairingScreenLambdas implements ValueSupplier2 {
    public final int kind;

    public PairingScreenLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 6:
                return PairingScreen.createDescriptor();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
