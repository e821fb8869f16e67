package unnamed;

import com.brilevik.hermesdroid.PluginsScreen;
import com.brilevik.hermesdroid.ProfilesScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class ScreenListLambdas implements ValueSupplier2 {
    public final int kind;

    public ScreenListLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 5:
                return PluginsScreen.createDescriptor();
            case 13:
                return ProfilesScreen.createDescriptor();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
