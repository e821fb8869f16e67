// Stand-in for media3's Timeline under an obfuscated name, with the members that BindingStore's period lookup calls.
package unnamed;

public abstract class kk6 {
    /** getIndexOfPeriod: -1 when the uid is not in this timeline. */
    public abstract int b(Object periodUid);

    /** isEmpty. */
    public abstract boolean p();

    /** getUidOfPeriod. */
    public abstract Object l(int periodIndex);

    /** getPeriod, filling period. */
    public abstract ik6 f(int periodIndex, ik6 period, boolean setIds);

    /** getWindow, filling window; a timeline without windows leaves it as it is. */
    public jk6 m(int windowIndex, jk6 window, long defaultPositionProjectionUs) {
        return window;
    }
}
