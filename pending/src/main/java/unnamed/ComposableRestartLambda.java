/*
 * Re-runs one of two composable functions with arguments captured at construction. It works as a
 * two-argument function that takes a composer and a changed value. The constructor used fixes
 * kind: the one taking FloatChartData sets 1, and invoke then calls Charts.FloatChart. The one
 * taking LayoutSpec sets 0, and invoke then calls SharedFunctions.StatsContent. Both constructors
 * fill the shared arg1 and arg2 slots, and invoke casts each slot back to the type its kind stored
 * there.
 */
package unnamed;

public final class ComposableRestartLambda extends Lambda implements Function2 {
    public final int kind;
    public final StateHolder scope;
    public final ContinuationSink state;
    public final Callback content;
    public final Object arg1;
    public final Object arg2;
    public final StateOwner modifier;
    public final int $$changed;

    /**
     * Stores items in arg1 and chartData in arg2, the reverse of their parameter order; the kind 1
     * branch casts the slots in that same order.
     */
    public ComposableRestartLambda(StateHolder scope, Callback content, ContinuationSink state, FloatChartData chartData, ChartItems items, StateOwner modifier, int changed) {
        super(2);
        this.kind = 1;
        this.scope = scope;
        this.content = content;
        this.state = state;
        this.arg2 = chartData;
        this.arg1 = items;
        this.modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SharedFunctions.StatsContent(this.scope, this.state, this.content, (LayoutSpec) this.arg1, (Callback) this.arg2, this.modifier, composer, ChangedFlags.update(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                Charts.FloatChart(this.scope, this.content, this.state, (FloatChartData) this.arg2, (ChartItems) this.arg1, this.modifier, composer, ChangedFlags.update(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableRestartLambda(StateHolder scope, ContinuationSink state, Callback content, LayoutSpec layoutSpec, Callback items, StateOwner modifier, int changed) {
        super(2);
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.content = content;
        this.arg1 = layoutSpec;
        this.arg2 = items;
        this.modifier = modifier;
        this.$$changed = changed;
    }
}
