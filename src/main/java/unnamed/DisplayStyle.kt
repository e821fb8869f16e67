package unnamed

/** The app's display style. */
enum class DisplayStyle : ChatConstraints {
    DEFAULT,
}
