// Stand-in for the Compose runtime's Composer under an obfuscated name; ComposeRuntime holds the members, the host creates this.
package unnamed;

public class sc2 extends Composer {
    public sc2(ComposeHostView host) {
        super(host);
    }

    /** shouldExecute. */
    public boolean V(int skipBit, boolean shouldRun) {
        return shouldExecute(skipBit, shouldRun);
    }

    /** changedInstance. */
    public boolean h(Object value) {
        return changedInstance(value);
    }

    /** rememberedValue. */
    public Object Q() {
        return rememberedValue();
    }

    /** updateRememberedValue. */
    public void n0(Object value) {
        updateRememberedValue(value);
    }

    /** skipToGroupEnd. */
    public void Y() {
        skipToGroupEnd();
    }
}
