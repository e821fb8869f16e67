package unnamed;

/** A scrollbar's state: its thumb's height (a FloatState, in dp). */
public final class ScrollbarState {
    public final StateHolder thumbHeight = new StateHolder(new FloatState(0.0F));
}
