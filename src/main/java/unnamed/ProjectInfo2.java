package unnamed;

/** A project as a list groups rows under it: its id and name. */
public final class ProjectInfo2 {
    public final String id;
    public final String name;

    public ProjectInfo2(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
