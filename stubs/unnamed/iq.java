// Stand-in for Compose's Arrangement.spacedBy under an obfuscated name.
package unnamed;

public final class iq {
    public final float space;

    public iq(float space, boolean rtlMirror, jt1 alignment) {
        this.space = space;
    }

    /** spacedBy with the alignment under the name ErrorReporter gives it. */
    public iq(float space, boolean rtlMirror, ErrorReporter alignment) {
        this.space = space;
    }
}
