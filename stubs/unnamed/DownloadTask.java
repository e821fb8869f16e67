// Stand-in for a transfer's progress under a renamed name: how far it has come.
package unnamed;

public class DownloadTask {
    public long progress;
    /** The value under the name HubContentBuilder reads: the last task seen, or a duration. */
    public long lastId;
}
