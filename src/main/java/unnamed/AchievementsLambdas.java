package unnamed;

import com.brilevik.hermesdroid.AchievementsScreen;
import com.brilevik.hermesdroid.AnalyticsScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class AchievementsLambdas implements ValueSupplier2 {
    public final int kind;

    public AchievementsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 1:
                return AchievementsScreen.createSerializer();
            case 16:
                return AnalyticsScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
