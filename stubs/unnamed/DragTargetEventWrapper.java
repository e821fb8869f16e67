// Stand-in for Compose's TransferableContent under a renamed name: a dropped clip, its description,
// its source (1 drag and drop) and platform extras.
package unnamed;

public final class DragTargetEventWrapper {
    public final ClipDataEntry clipEntry;
    public final ClipDescriptionEntry clipMetadata;
    public final int source;
    public final Object platformTransferableContent;

    public DragTargetEventWrapper(ClipDataEntry clipEntry, ClipDescriptionEntry clipMetadata, int source, Object platformTransferableContent) {
        this.clipEntry = clipEntry;
        this.clipMetadata = clipMetadata;
        this.source = source;
        this.platformTransferableContent = platformTransferableContent;
    }
}
