package unnamed;

/** The MCP server form's state as its submit button reads it: whether an add is under way. */
public final class SurfaceState {
    public final boolean isAdding;

    public SurfaceState(boolean isAdding) {
        this.isAdding = isAdding;
    }
}
