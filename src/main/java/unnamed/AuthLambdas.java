package unnamed;

import com.brilevik.hermesdroid.AuthLoginScreen;
import com.brilevik.hermesdroid.BillingScreen;
import com.brilevik.hermesdroid.BotsScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class AuthLambdas implements ValueSupplier2 {
    public final int kind;

    public AuthLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 10:
                return AuthLoginScreen.createSerializer();
            case 19:
                return BillingScreen.createSerializer();
            case 24:
                return BotsScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
