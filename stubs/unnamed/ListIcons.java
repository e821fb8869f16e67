// Stand-in for a Compose material icon getter under the name ListIcons (its path isn't here: a named, empty icon).
package unnamed;

public final class ListIcons {
    private static final VectorIcon ICON = VectorIcon.named("Filled.Group");

    public static VectorIcon groupIcon() {
        return ICON;
    }
}
