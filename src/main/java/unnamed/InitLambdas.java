package unnamed;

import com.brilevik.hermesdroid.HistoryScreen;

import okhttp3.OkHttpClient;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class InitLambdas implements DependencyRef {
    public final int kind;

    public InitLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 12:
                // The HTTP client the image loader fetches with.
                return new OkHttpClient();
            case 22:
                return HistoryScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
