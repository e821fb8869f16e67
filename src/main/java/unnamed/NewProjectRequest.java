package unnamed;

import java.util.Objects;

/**
 * A project to save from the projects screen's editor: the project's id when an existing one is
 * edited (null for a new one), its name, slug, description and folder. SelectionInfo is the name
 * the editor's draft is made under.
 */
public class NewProjectRequest {
    public final String id;
    public final String name;
    public final String slug;
    public final String description;
    public final String folder;

    public NewProjectRequest(String id, String name, String slug, String description, String folder) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.description = description;
        this.folder = folder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NewProjectRequest)) {
            return false;
        }
        NewProjectRequest info = (NewProjectRequest) other;
        return Objects.equals(id, info.id) && Objects.equals(name, info.name) && Objects.equals(slug, info.slug)
                && Objects.equals(description, info.description) && Objects.equals(folder, info.folder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, slug, description, folder);
    }
}
