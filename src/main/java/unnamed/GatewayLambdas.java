package unnamed;

import com.brilevik.hermesdroid.GatewayScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class GatewayLambdas implements ValueSupplier2 {
    public final int kind;

    public GatewayLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 2:
                return GatewayScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
