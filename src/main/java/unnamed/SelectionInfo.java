package unnamed;

/**
 * A project drafted in the projects screen's editor; NewProjectRequest holds its fields (the id when
 * an existing project is edited, null for a new one, its name, slug, description and folder).
 */
public final class SelectionInfo extends ProjectDraft {
    /**
     * Bits of defaults leave a field at its default: 1 id (null), 2 name, 4 slug, 8 description,
     * 16 folder (each ""). A selected repo gives 13: only its label as name and its root as folder.
     */
    public SelectionInfo(int defaults, String id, String name, String slug, String description, String folder) {
        super((defaults & 1) != 0 ? null : id, (defaults & 2) != 0 ? "" : name, (defaults & 4) != 0 ? "" : slug,
                (defaults & 8) != 0 ? "" : description, (defaults & 16) != 0 ? "" : folder);
    }
}
