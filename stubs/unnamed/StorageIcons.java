// Stand-in for a Compose material icon getter under the name StorageIcons (its path isn't here: a named, empty icon).
package unnamed;

public final class StorageIcons {
    private static final VectorIcon ICON = VectorIcon.named("Filled.Storage");

    public static VectorIcon storage() {
        return ICON;
    }
}
