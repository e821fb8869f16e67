// Stand-in for the Compose runtime's error for a group that no branch expects.
package unnamed;

public final class ComposeErrors {
    public static IllegalStateException invalidGroup(int key, ComposeRuntime composer, boolean node) {
        return new IllegalStateException("Unexpected composition group " + key);
    }
}
