package unnamed;

public final class StateFlowFactory extends u15 {
    /** The shared instance that ValueSupplier 19 reads (what it holds, no file says). */
    public static final SharedStateFactory shared = new SharedStateFactory();

    public StateFlowFactory(hb2 defaultValue) {
        super(defaultValue);
    }

    @Override
    public final x15 a(Object value) {
        // Passes value == null as the third argument, so a null value is flagged when the x15 is
        // built.
        return new x15(this, value, value == null, null, null, false);
    }
}
