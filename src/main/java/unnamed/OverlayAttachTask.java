/*
 * Keeps an overlay attachment on an fl1 owner in step with the overlay info looked up through
 * ga0.A. It creates the attachment in owner.G when info exists and none is attached, and removes
 * it when info disappears.
 */
package unnamed;

import kotlin.Unit;

/**
 * invoke switches on index. Case 0 attaches or detaches the overlay; every other index returns
 * the current overlay info.
 */
public final class OverlayAttachTask implements Function0 {
    public final int index;
    public final fl1 owner;

    public OverlayAttachTask(fl1 other, int i) {
        this.index = i;
        owner = other;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        fl1 owner = this.owner;
        switch (index) {
            case 0:
                // Looks up overlay info and the attachment currently stored in owner.G. If both
                // are present, or both are absent, nothing changes.
                bb5 overlayInfo = (bb5) ga0.A(owner, fb5.a);
                yh overlayAttachment = owner.G;
                if (overlayInfo == null) {
                    if (overlayAttachment != null) {
                        // Before G is cleared, the old attachment is handed to owner.f1, so the
                        // owner never keeps a stale reference.
                        owner.f1(overlayAttachment);
                    }
                    owner.G = null;
                } else if (overlayAttachment == null) {
                    xq6 defaults = gb5.a;
                    // The new attachment receives an OverlayAttachTask with index 1, which gives
                    // it a way to read the current overlay info later through the default branch.
                    yh attachment = new yh(
                            owner.C,
                            owner.D,
                            owner.E,
                            new OverlayCallback(owner, 0),
                            new OverlayAttachTask(owner, 1)
                    );
                    owner.e1(attachment);
                    owner.G = attachment;
                }
                return Unit.INSTANCE;
            default:
                bb5 overlayInfo2 = (bb5) ga0.A(owner, fb5.a);
                return overlayInfo2;
        }
    }
}
