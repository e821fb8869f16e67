package unnamed;

/**
 * The settings' nested notes preferences: whether notes are on and their trimmed text; the last two
 * slots keep their position for copy$default's mask (a set bit keeps the current value).
 */
public final class SettingsStateCopier {
    public final boolean enabled;
    public final String text;
    public final Object slot2;
    public final Object slot3;

    public SettingsStateCopier(boolean enabled, String text, Object slot2, Object slot3) {
        this.enabled = enabled;
        this.text = text;
        this.slot2 = slot2;
        this.slot3 = slot3;
    }

    public static SettingsStateCopier copy$default(SettingsStateCopier prefs, boolean enabled, String text, Object slot2, Object slot3, int mask) {
        return new SettingsStateCopier((mask & 1) != 0 ? prefs.enabled : enabled, (mask & 2) != 0 ? prefs.text : text,
                (mask & 4) != 0 ? prefs.slot2 : slot2, (mask & 8) != 0 ? prefs.slot3 : slot3);
    }
}
