/*
 * Modifier node whose get always returns EmptyState.INSTANCE, whatever its state field holds.
 */
package unnamed;

public final class StateHolderNode extends ModifierNode implements StateProvider {
    public StateHolder state;

    @Override // unnamed.StateProvider
    public final Object get() {
        return EmptyState.INSTANCE;
    }
}
