package unnamed;

import com.brilevik.hermesdroid.KeysScreen;
import com.brilevik.hermesdroid.LandingScreen;
import com.brilevik.hermesdroid.LocalModelsScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class RouteLambdas implements ValueSupplier2 {
    public final int kind;

    public RouteLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 7:
                return KeysScreen.createSerializer();
            case 8:
                return LandingScreen.createSerializer();
            case 21:
                return LocalModelsScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
