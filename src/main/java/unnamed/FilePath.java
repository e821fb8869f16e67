/*
 * Wraps a path held as bytes and handles both '/' and '\' separators as well as drive letters,
 * taking root lengths, separators and constants from PathSupport. Segment splitting feeds
 * relativize, which requires matching roots, skips the shared leading segments and then writes
 * '..' steps and the remaining segments. Parent and name lookups search for '/' first and look for
 * '\' only when no '/' occurs. Equality, hashing and ordering all use the path bytes alone.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FilePath implements Comparable {
    /**
     * Platform separator, used by relativize only when PathSupport.slashOf returns null for both
     * paths.
     */
    public static final String SEPARATOR;
    public final Bytes path;

    static {
        SEPARATOR = File.separator;
    }

    public FilePath(Bytes bytes) {
        this.path = bytes;
    }

    /**
     * For a path without a root, "a/b/" gives "a" and "b", while "a//b" gives "a", an empty
     * segment, and "b".
     */
    public final ArrayList getSegments() {
        ArrayList segments = new ArrayList();
        int index = PathSupport.rootLength(this);
        Bytes bytes = this.path;
        // A root length of -1 means there is no root, so splitting starts at byte 0; otherwise the
        // root is skipped, along with one '\' directly after it.
        if (index == -1) {
            index = 0;
        } else if (index < bytes.size() && bytes.byteAt(index) == 92) {
            index++;
        }
        int size = bytes.size();
        int start = index;
        // 47 is '/', 92 is '\\'
        while (index < size) {
            if (bytes.byteAt(index) == 47 || bytes.byteAt(index) == 92) {
                segments.add(bytes.slice(start, index));
                start = index + 1;
            }
            index++;
        }
        // The final segment is added only when bytes remain after the last separator, so a
        // trailing separator adds nothing.
        if (start < bytes.size()) {
            segments.add(bytes.slice(start, bytes.size()));
        }
        return segments;
    }

    /**
     * Returns the text after the last separator, so "dir/file.txt" gives "file.txt"; a bare drive
     * such as "C:" gives an empty string, and a path without separators is returned whole.
     */
    public final String getNameWithoutRoot() {
        Bytes slash = PathSupport.SLASH;
        Bytes bytes = this.path;
        int lastSlash = Bytes.lastIndexOf(bytes, slash);
        if (lastSlash == -1) {
            lastSlash = Bytes.lastIndexOf(bytes, PathSupport.BACKSLASH);
        }
        if (lastSlash != -1) {
            bytes = Bytes.substring(bytes, lastSlash + 1, 0, 2);
        } else if (getDriveLetter() != null && bytes.size() == 2) {
            bytes = Bytes.EMPTY;
        }
        return bytes.utf8();
    }

    /**
     * Returns null for ".", a lone separator, a path ending in a ".." segment, a bare drive, a
     * drive root, and a leading '\' followed by a separator at index 1.
     */
    public final FilePath getParent() {
        Bytes dot = PathSupport.DOT;
        Bytes bytes = this.path;
        if (Objects2.equal(bytes, dot)) {
            return null;
        }
        Bytes slash = PathSupport.SLASH;
        if (Objects2.equal(bytes, slash)) {
            return null;
        }
        Bytes backslash = PathSupport.BACKSLASH;
        if (Objects2.equal(bytes, backslash)) {
            return null;
        }
        Bytes dotDot = PathSupport.DOT_DOT;
        byte[] dotDotData = dotDot.data;
        // Matches ".." on its own or after a separator, so "a/.." has no parent but "a.." does.
        if (bytes.rangeEquals(bytes.size() - dotDotData.length, dotDot, dotDotData.length) && (bytes.size() == 2 || bytes.rangeEquals(bytes.size() - 3, slash, 1) || bytes.rangeEquals(bytes.size() - 3, backslash, 1))) {
            return null;
        }
        int lastSlash = Bytes.lastIndexOf(bytes, slash);
        if (lastSlash == -1) {
            lastSlash = Bytes.lastIndexOf(bytes, backslash);
        }
        // A separator at index 2 after a drive letter marks the drive root: "C:\x" gives "C:\",
        // and "C:\" itself gives null.
        if (lastSlash == 2 && getDriveLetter() != null) {
            if (bytes.size() == 3) {
                return null;
            }
            return new FilePath(Bytes.substring(bytes, 0, 3, 1));
        }
        if (lastSlash == 1) {
            if (bytes.rangeEquals(0, backslash, backslash.size())) {
                return null;
            }
        }
        // Drive-relative path without a separator: "C:x" gives "C:", and "C:" alone gives null.
        if (lastSlash == -1 && getDriveLetter() != null) {
            if (bytes.size() == 2) {
                return null;
            }
            return new FilePath(Bytes.substring(bytes, 0, 2, 1));
        }
        // With no separator at all, the parent is ".".
        if (lastSlash == -1) {
            return new FilePath(dot);
        }
        // A separator only at index 0 gives the one-byte root as parent, so "/a" gives "/".
        if (lastSlash == 0) {
            return new FilePath(Bytes.substring(bytes, 0, 1, 1));
        }
        // Otherwise the path is cut at its last separator, so "a/b/c" gives "a/b".
        return new FilePath(Bytes.substring(bytes, 0, lastSlash, 1));
    }

    /**
     * Compares the path bytes, which keeps ordering consistent with equals and hashCode.
     */
    @Override
    public final int compareTo(Object obj) {
        FilePath filePath = (FilePath) obj;
        return this.path.compareTo(filePath.path);
    }

    /**
     * Builds the path from filePath to this path. For this "a/b/c" and filePath "a/d", one segment
     * is shared, so the buffer holds "../b/c/" before toPath converts it.
     */
    public final FilePath relativize(FilePath filePath) {
        Bytes otherBytes = filePath.path;
        int rootLength = PathSupport.rootLength(this);
        Bytes bytes = this.path;
        FilePath root = rootLength == -1 ? null : new FilePath(bytes.slice(0, rootLength));
        int otherRootLength = PathSupport.rootLength(filePath);
        // Roots are compared as FilePath values or null, so two paths without a root count as
        // matching.
        if (!Objects2.equal(root, otherRootLength == -1 ? null : new FilePath(otherBytes.slice(0, otherRootLength)))) {
            Errors.fail("Paths of different roots cannot be relative to each other: ", this, " and ", filePath);
            return null;
        }
        ArrayList segments = getSegments();
        ArrayList otherSegments = filePath.getSegments();
        int min = Math.min(segments.size(), otherSegments.size());
        int i = 0;
        while (i < min && Objects2.equal(segments.get(i), otherSegments.get(i))) {
            i++;
        }
        // When every compared segment matched and both byte lengths are equal, the paths are
        // treated as the same and "." is returned.
        if (i == min && bytes.size() == otherBytes.size()) {
            return FilePaths.of(".", false);
        }
        // A ".." among filePath's unmatched segments cannot be undone by adding ".." steps, so
        // this case fails.
        if (otherSegments.subList(i, otherSegments.size()).indexOf(PathSupport.DOT_DOT) != -1) {
            Errors.fail("Impossible relative path to resolve: ", this, " and ", filePath);
            return null;
        }
        if (Objects2.equal(otherBytes, PathSupport.DOT)) {
            return this;
        }
        PathBuffer buffer = new PathBuffer();
        // Separator choice: filePath's own first, then this path's, then the platform SEPARATOR.
        Bytes separator = PathSupport.slashOf(filePath);
        if (separator == null && (separator = PathSupport.slashOf(this)) == null) {
            separator = PathSupport.toSlash(SEPARATOR);
        }
        int size = otherSegments.size();
        // Writes one ".." step for each unmatched filePath segment, then each unmatched segment of
        // this path, each followed by the separator.
        for (int j = i; j < size; j++) {
            buffer.write(PathSupport.DOT_DOT);
            buffer.write(separator);
        }
        int segmentCount = segments.size();
        while (i < segmentCount) {
            buffer.write((Bytes) segments.get(i));
            buffer.write(separator);
            i++;
        }
        return PathSupport.toPath(buffer, false);
    }

    /**
     * Writes str as UTF-8 into a buffer, turns the buffer into a path and resolves that path
     * against this one through PathSupport.resolve.
     */
    public final FilePath resolve(String str) {
        PathBuffer buffer = new PathBuffer();
        buffer.writeUtf8(str);
        return PathSupport.resolve(this, PathSupport.toPath(buffer, false), false);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FilePath) && Objects2.equal(((FilePath) obj).path, this.path);
    }

    /**
     * Returns the first byte as the drive letter only when the path has no '/', has at least two
     * bytes and has ':' second; "C:\x" gives 'C', while "C:/x" gives null.
     */
    public final Character getDriveLetter() {
        Bytes slash = PathSupport.SLASH;
        Bytes bytes = this.path;
        // 58 is ':'
        if (Bytes.indexOf(bytes, slash) != -1 || bytes.size() < 2 || bytes.byteAt(1) != 58) {
            return null;
        }
        char letter = (char) bytes.byteAt(0);
        // '{' follows 'z' and '[' follows 'Z', so the two ranges cover exactly the ASCII letters.
        if ('a' <= letter && letter < '{') {
            return Character.valueOf(letter);
        }
        if ('A' <= letter && letter < '[') {
            return Character.valueOf(letter);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    public final File toFile() {
        return new File(this.path.utf8());
    }

    @Override
    public final String toString() {
        return this.path.utf8();
    }
}
