// Stand-in for Compose's Composer under another name: the root of the composer chain (ComposeRuntime holds the members).
package unnamed;

public abstract class ComposeContext {
    /** How many derived states are being computed now (CounterHandle's kind 0 counts them). */
    public int activeDerivedCount;

    public abstract boolean shouldExecute(int skipBit, boolean shouldRun);

    public abstract void skipToGroupEnd();
}
