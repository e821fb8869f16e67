package unnamed;

import java.util.Objects;

/**
 * A project drafted in the projects screen's editor: the project's id when an existing one is
 * edited (null for a new one), its name, slug, description and folder.
 */
public final class SelectionInfo {
    public final String id;
    public final String name;
    public final String slug;
    public final String description;
    public final String folder;

    /**
     * Bits of defaults leave a field at its default: 1 id (null), 2 name, 4 slug, 8 description,
     * 16 folder (each ""). A selected repo gives 13: only its label as name and its root as folder.
     */
    public SelectionInfo(int defaults, String id, String name, String slug, String description, String folder) {
        this.id = (defaults & 1) != 0 ? null : id;
        this.name = (defaults & 2) != 0 ? "" : name;
        this.slug = (defaults & 4) != 0 ? "" : slug;
        this.description = (defaults & 8) != 0 ? "" : description;
        this.folder = (defaults & 16) != 0 ? "" : folder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionInfo)) {
            return false;
        }
        SelectionInfo info = (SelectionInfo) other;
        return Objects.equals(id, info.id) && Objects.equals(name, info.name) && Objects.equals(slug, info.slug)
                && Objects.equals(description, info.description) && Objects.equals(folder, info.folder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, slug, description, folder);
    }
}
