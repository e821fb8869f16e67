package unnamed;

/** The options of DefaultConfig; DEFAULT is the shared default. */
public enum ConfigOption {
    DEFAULT
}
