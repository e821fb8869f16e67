// Stand-in for androidx.core's ContentCaptureSessionCompat under an obfuscated name: the platform session and the view it belongs to.
// The merged class's other kind here is media3's video sink's frame renderer: a frame that its
// render control releases leaves the sink's queue.
package unnamed;

import android.view.View;

public final class gu2 {
    public final Object session;
    public final View view;
    public final VideoRendererSink sink;

    /** unused and variant are the merged class's flag and kind, which this form ignores. */
    public gu2(Object session, View view, boolean unused, int variant) {
        this.session = session;
        this.view = view;
        this.sink = null;
    }

    public gu2(VideoRendererSink sink) {
        this.session = null;
        this.view = null;
        this.sink = sink;
    }

    public void renderFrame() {
        sink.pendingFrames.poll();
    }
}
