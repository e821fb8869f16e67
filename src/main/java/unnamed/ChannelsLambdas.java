package unnamed;

import com.brilevik.hermesdroid.ChannelsScreen;
import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ClientCertificatesScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class ChannelsLambdas implements ValueSupplier2 {
    public final int kind;

    public ChannelsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 4:
                return ChannelsScreen.createSerializer();
            case 11:
                return ChatScreen.createSerializer();
            case 25:
                return ClientCertificatesScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
