package unnamed;

import com.brilevik.hermesdroid.ConfigScreen;
import com.brilevik.hermesdroid.ConnectionsScreen;
import com.brilevik.hermesdroid.ConnectorsScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class ConfigLambdas implements ValueSupplier2 {
    public final int kind;

    public ConfigLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 20:
                return ConfigScreen.createSerializer();
            case 25:
                return ConnectionsScreen.createSerializer();
            case 27:
                return ConnectorsScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
