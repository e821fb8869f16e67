package unnamed;

public final class OffloadAttributesBuilder {
    public boolean primaryOffloadSupported;
    public boolean secondaryOffloadAudio;
    public boolean secondaryOffloadVideo;
    public int flags;

    public OffloadAttributesBuilder() {
        this.flags = 0;
    }

    public final OffloadAttributes build() {
        // Secondary offload flags require primary support; otherwise an error is reported and null
        // is returned.
        if (!this.primaryOffloadSupported && (this.secondaryOffloadAudio || this.secondaryOffloadVideo)) {
            ErrorReporter.report("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
            return null;
        }
        return new OffloadAttributes(this);
    }

    /**
     * Leaves every field at its default of false or zero.
     */
    public OffloadAttributesBuilder(int i) {
    }
}
