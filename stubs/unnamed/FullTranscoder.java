// Stand-in for coil's ImageSource: an image's bytes as an okio source, closed when read.
package unnamed;

import java.io.Closeable;

import okio.BufferedSource;

public interface FullTranscoder extends Closeable {
    BufferedSource source();
}
