// Stand-in for media3's AudioOffloadSupport under a renamed name (media3 isn't served here): what
// its builder set.
package unnamed;

public final class OffloadAttributes {
    public final boolean primaryOffloadSupported;
    public final boolean secondaryOffloadAudio;
    public final boolean secondaryOffloadVideo;

    public OffloadAttributes(OffloadAttributesBuilder builder) {
        this.primaryOffloadSupported = builder.primaryOffloadSupported;
        this.secondaryOffloadAudio = builder.secondaryOffloadAudio;
        this.secondaryOffloadVideo = builder.secondaryOffloadVideo;
    }
}
