package unnamed;

/** The sections of the navigation list, in their order there. */
public enum ScreenGroup {
    CONVERSE,
    AUTOMATE,
    CONFIGURE,
    INSPECT
}
