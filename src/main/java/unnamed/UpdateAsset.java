package unnamed;

/** A downloadable file of an update's release: its name, size and download address. */
public final class UpdateAsset {
    public final String name;
    public final long size;
    public final String browserDownloadUrl;

    /** As UpdateAssetSerializer reads it: a field not seen (bits 0, 1, 2) keeps its default, "" or 0. */
    public UpdateAsset(int seen, String name, long size, String browserDownloadUrl) {
        this.name = (seen & 1) == 0 ? "" : name;
        this.size = (seen & 2) == 0 ? 0L : size;
        this.browserDownloadUrl = (seen & 4) == 0 ? "" : browserDownloadUrl;
    }
}
