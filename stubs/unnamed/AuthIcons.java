// Stand-in for a Compose material icon getter under the name AuthIcons (its path isn't here: a named, empty icon).
package unnamed;

public final class AuthIcons {
    private static final VectorIcon ICON = VectorIcon.named("AutoMirrored.Filled.Login");

    public static VectorIcon loginIcon() {
        return ICON;
    }
}
