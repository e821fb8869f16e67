package unnamed

/** The text-size setting as the settings screen holds it; DisplayStyle is its value. */
interface ChatConstraints
