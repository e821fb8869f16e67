// Stand-in for okio.FileSystem as coil's disk cache names it; one chain with StorageFileSystem.
package unnamed;

import okio.FileSystem;

public class SessionSpec extends StorageFileSystem {
    public SessionSpec(FileSystem delegate) {
        super(delegate);
    }
}
