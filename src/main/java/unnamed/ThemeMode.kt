package unnamed

/** The app's theme choice; the system's own by default. */
enum class ThemeMode : ChatConfig {
    SYSTEM,
}
