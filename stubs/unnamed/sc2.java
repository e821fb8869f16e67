// Stand-in for the Compose runtime's Composer under an obfuscated name; ComposeRuntime holds the members, the host creates this.
package unnamed;

public class sc2 extends UiComposer {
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

    /** The group's key hash, as nodes read it. */
    public long T;

    /** Whether the node about to be emitted is new (set by h0). */
    public boolean S;

    /** startReplaceGroup. */
    public void e0(int key) {
        startReplaceGroup(key);
        T = compoundKeyHash;
    }

    /** endGroup; true also closes the node the group emitted. */
    public void q(boolean node) {
        endGroup(node);
    }

    /** startReusableNode. */
    public void h0() {
        startReusableNode();
        S = inserting;
        T = compoundKeyHash;
    }

    /** createNode. */
    public void k(k33 factory) {
        createNode(factory);
    }

    /** useNode. */
    public void q0() {
        useNode();
    }

    /** currentCompositionLocalMap. */
    public tl4 l() {
        return currentCompositionLocalMap();
    }

    /** consume: the composition local's value. */
    public Object j(j46 local) {
        return consume(local);
    }

    /** changed(Object). */
    public boolean f(Object value) {
        return changed(value);
    }

    /** changed(Float). */
    public boolean c(float value) {
        return changed((Object) value);
    }

    /** changed(Int). */
    public boolean d(int value) {
        return changed(value);
    }

    /** startRestartGroup. */
    public void f0(int key) {
        startRestartGroup(key);
    }

    /** endRestartGroup: the scope that a re-run would call (a composition here re-runs whole). */
    public j55 v() {
        endRestartGroup();
        return new j55();
    }

    /** changed(Boolean). */
    public boolean g(boolean value) {
        return changed(value);
    }

    /** startDefaults: parameters' defaults are computed each run here. */
    public void a0() {
    }

    /** getDefaultsInvalid. */
    public boolean C() {
        return false;
    }

    /** endDefaults. */
    public void r() {
    }
}
