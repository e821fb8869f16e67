package unnamed;

import com.brilevik.hermesdroid.CronJobsScreen;

/**
 * Zero-argument lambdas merged into one class; kind selects the body.
 */
public final class CronLambdas implements ValueSupplier2 {
    public final int kind;

    public CronLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 18:
                return CronJobsScreen.createSerializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
