/*
 * A CompletableTask built from a SettingsRepository whose isRetryable answers false for every
 * cause.
 */
package unnamed;

public final class FailFastFailure extends CompletableTask {
    public FailFastFailure(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }

    @Override
    public final boolean isRetryable(Throwable cause) {
        return false;
    }
}
