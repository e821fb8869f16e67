// Stand-in for Compose's Composer under another name: the root of the composer chain (ComposeRuntime holds the members).
package unnamed;

public abstract class ComposeContext {
    public abstract boolean shouldExecute(int skipBit, boolean shouldRun);

    public abstract void skipToGroupEnd();
}
