package unnamed;

/** Flips a boolean state (kind 22: an MCP server card's details shown or hidden). */
public final class ToggleLambda implements ValueSupplier2 {
    public final MutableState state;
    public final int kind;

    public ToggleLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(!Boolean.TRUE.equals(state.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
