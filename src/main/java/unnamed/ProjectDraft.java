package unnamed;

/** The projects editor's draft (id null for a new project); NewProjectRequest holds its fields. */
public class ProjectDraft extends NewProjectRequest {
    public ProjectDraft(String id, String name, String slug, String description, String folder) {
        super(id, name, slug, description, folder);
    }
}
