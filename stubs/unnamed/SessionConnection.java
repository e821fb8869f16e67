// Stand-in for coil's DiskLruCache: the size limit, file system and directory of an image disk cache.
package unnamed;

public final class SessionConnection {
    public final long maxSize;
    public final SessionSpec fileSystem;
    public final FilePath directory;

    public SessionConnection(long maxSize, SessionSpec fileSystem, FilePath directory) {
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        this.directory = directory;
    }
}
