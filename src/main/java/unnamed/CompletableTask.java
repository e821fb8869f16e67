package unnamed;

/** A task over the app's settings that says which of its failures may be tried again. */
public abstract class CompletableTask {
    public final SettingsRepository settingsRepository;

    public CompletableTask(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public abstract boolean isRetryable(Throwable cause);
}
