package unnamed;

/** Which projects the list shows: the active ones or the archived ones. */
public enum ProjectFilter {
    ACTIVE,
    ARCHIVED
}
