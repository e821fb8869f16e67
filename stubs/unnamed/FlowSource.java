// Stand-in for coil's SourceImageSource: an ImageSource over an okio source.
package unnamed;

import java.io.IOException;

import okio.BufferedSource;

public final class FlowSource implements FullTranscoder {
    public final BufferedSource source;

    public FlowSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
