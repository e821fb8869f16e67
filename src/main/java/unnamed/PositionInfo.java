package unnamed;

import java.util.Objects;

/**
 * Describes the current playback position across media items, periods, and ads.
 *
 * <p>Some properties are only set whilst playing ads, for example the {@link #adGroupIndex} and
 * {@link #adIndexInAdGroup} of the ad currently being played.
 */
public final class PositionInfo  {

    static {
        StringUtils2.keys(0, 1, 2, 3, 4);
        BundleKeys.key(5);
        BundleKeys.key(6);
    }

    /** The uid of a window that is the current {@link #windowIndex}. */
    public final Object windowUid;

    /** The index of the window. */
    public final int windowIndex;

    /** The {@link MediaItem} associated with the window of this position. */
    public final MediaItem mediaItem;

    /** The uid of a period which is currently being played and is part of the current window. */
    public final Object periodUid;

    /** The index of the period currently being played. */
    public final int periodIndex;

    /**
     * If {@link #adGroupIndex} != -1 then this is the position in the current ad, otherwise this
     * is the playback position in the current period.
     */
    public final long positionMs;

    /**
     * If {@link #adGroupIndex} != -1 then this is the position of the playback head in the content
     * being played back, otherwise equal to {@link #positionMs}.
     */
    public final long contentPositionMs;

    /** The active ad group index, or -1 if there is no ad playing. */
    public final int adGroupIndex;

    /**
     * The index of the ad playing in the ad group if {@link #adGroupIndex} != -1.
     */
    public final int adIndexInAdGroup;

    public PositionInfo(
            Object windowUid,
            int windowIndex,
            MediaItem mediaItem,
            Object periodUid,
            int periodIndex,
            long positionMs,
            long contentPositionMs,
            int adGroupIndex,
            int adIndexInAdGroup) {
        // Both indices must be non-negative; the ad indices and positions are not checked.
        RetryPolicy.checkArgument(windowIndex >= 0);
        RetryPolicy.checkArgument(periodIndex >= 0);
        this.windowUid = windowUid;
        this.windowIndex = windowIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so no subclass instance is equal to a PositionInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PositionInfo that = (PositionInfo) o;
        // All nine fields take part, which matches hashCode.
        return windowIndex == that.windowIndex
                && periodIndex == that.periodIndex
                && positionMs == that.positionMs
                && contentPositionMs == that.contentPositionMs
                && adGroupIndex == that.adGroupIndex
                && adIndexInAdGroup == that.adIndexInAdGroup
                && Objects.equals(mediaItem, that.mediaItem)
                && Objects.equals(windowUid, that.windowUid)
                && Objects.equals(periodUid, that.periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                windowUid,
                windowIndex,
                mediaItem,
                periodUid,
                periodIndex,
                positionMs,
                contentPositionMs,
                adGroupIndex,
                adIndexInAdGroup);
    }

    /**
     * Output is the window index, period index and position. The ad fields are added only when
     * adGroupIndex is not -1.
     */
    @SuppressWarnings("JdkObsolete")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("mediaItem=");
        // The "mediaItem=" label prints windowIndex, not the MediaItem.
        sb.append(windowIndex);
        sb.append(", period=");
        sb.append(periodIndex);
        sb.append(", pos=");
        sb.append(positionMs);
        if (adGroupIndex == -1) {
            return sb.toString();
        }
        sb.append(", contentPos=");
        sb.append(contentPositionMs);
        sb.append(", adGroup=");
        sb.append(adGroupIndex);
        sb.append(", ad=");
        sb.append(adIndexInAdGroup);
        return sb.toString();
    }
}
