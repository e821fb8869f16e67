package unnamed;

/** What a status banner tells: an error, or a plain note. */
public enum BannerKind {
    INFO,
    ERROR
}
