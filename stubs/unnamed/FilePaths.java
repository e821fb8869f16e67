// Stand-in for okio's Path.Companion: a path from a string.
package unnamed;

public final class FilePaths {
    private FilePaths() {
    }

    public static FilePath of(String path, boolean normalize) {
        PathBuffer buffer = new PathBuffer();
        buffer.writeUtf8(path);
        return PathSupport.toPath(buffer, normalize);
    }
}
