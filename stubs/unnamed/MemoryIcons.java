// Stand-in for a Compose material icon getter under the name MemoryIcons (its path isn't here: a named, empty icon).
package unnamed;

public final class MemoryIcons {
    private static final VectorIcon ICON = VectorIcon.named("Filled.Memory");

    public static VectorIcon memory() {
        return ICON;
    }
}
