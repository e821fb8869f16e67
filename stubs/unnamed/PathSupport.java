// Stand-in for okio's internal path functions: hands the work on to the real okio.Path.
package unnamed;

import okio.Path;

public final class PathSupport {
    public static final Bytes SLASH = Bytes.encodeUtf8("/");
    public static final Bytes BACKSLASH = Bytes.encodeUtf8("\\");
    public static final Bytes DOT = Bytes.encodeUtf8(".");
    public static final Bytes DOT_DOT = Bytes.encodeUtf8("..");

    private PathSupport() {
    }

    private static Path real(FilePath path) {
        return Path.get(path.toString(), false);
    }

    private static FilePath of(Path path) {
        return new FilePath(Bytes.encodeUtf8(path.toString()));
    }

    /** The length of the path's root, or -1 when it has none. */
    public static int rootLength(FilePath path) {
        Path root = real(path).getRoot();
        return root == null ? -1 : Bytes.encodeUtf8(root.toString()).size();
    }

    /** The separator that the path uses, or null when it has none. */
    public static Bytes slashOf(FilePath path) {
        if (Bytes.indexOf(path.path, SLASH) != -1) {
            return SLASH;
        }
        return Bytes.indexOf(path.path, BACKSLASH) != -1 ? BACKSLASH : null;
    }

    public static Bytes toSlash(String separator) {
        if (separator.equals("/")) {
            return SLASH;
        }
        if (separator.equals("\\")) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException("not a directory separator: " + separator);
    }

    public static FilePath toPath(PathBuffer buffer, boolean normalize) {
        return of(Path.get(buffer.buffer.readUtf8(), normalize));
    }

    public static FilePath resolve(FilePath parent, FilePath child, boolean normalize) {
        return of(real(parent).resolve(real(child), normalize));
    }
}
