package unnamed;

/** Closes what a boolean state shows (kind 19: the platform's config dialog). */
public final class DismissLambda implements ValueSupplier2 {
    public final MutableState state;
    public final int kind;

    public DismissLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
