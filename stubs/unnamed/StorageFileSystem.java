// Stand-in for okio.FileSystem under a renamed name: forwards to a real okio FileSystem.
package unnamed;

import okio.FileSystem;
import okio.ForwardingFileSystem;

public class StorageFileSystem extends ForwardingFileSystem {
    public StorageFileSystem(FileSystem delegate) {
        super(delegate);
    }
}
