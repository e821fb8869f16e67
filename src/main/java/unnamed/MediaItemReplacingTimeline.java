/*
 * Timeline wrapper that reports one fixed media item for every window of the wrapped timeline.
 */
package unnamed;

public final class MediaItemReplacingTimeline extends ba2 {
    public final ts3 mediaItem;

    public MediaItemReplacingTimeline(kk6 timeline, ts3 mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final jk6 m(int windowIndex, jk6 window, long defaultPositionProjectionUs) {
        // The parent fills the window first, so every other window field still comes from the
        // wrapped timeline; only b is overwritten afterwards.
        super.m(windowIndex, window, defaultPositionProjectionUs);
        ts3 mediaItem = this.mediaItem;
        window.b = mediaItem;
        qs3 localConfiguration = mediaItem.b;
        return window;
    }
}
