// Stand-in for an empty value object of Compose's under a renamed name.
package unnamed;

public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();
}
