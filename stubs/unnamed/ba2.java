// Stand-in for media3's ForwardingTimeline under an obfuscated name: every call goes to the wrapped
// timeline; m is getWindow.
package unnamed;

public abstract class ba2 extends kk6 {
    public final kk6 timeline;

    public ba2(kk6 timeline) {
        this.timeline = timeline;
    }

    public jk6 m(int windowIndex, jk6 window, long defaultPositionProjectionUs) {
        return timeline.m(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int b(Object periodUid) {
        return timeline.b(periodUid);
    }

    @Override
    public boolean p() {
        return timeline.p();
    }

    @Override
    public Object l(int periodIndex) {
        return timeline.l(periodIndex);
    }

    @Override
    public ik6 f(int periodIndex, ik6 period, boolean setIds) {
        return timeline.f(periodIndex, period, setIds);
    }
}
