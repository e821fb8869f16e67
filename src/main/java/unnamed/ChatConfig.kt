package unnamed

/** The theme setting as the settings screen holds it; ThemeMode is its value. */
interface ChatConfig
