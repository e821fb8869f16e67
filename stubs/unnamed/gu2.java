// Stand-in for androidx.core's ContentCaptureSessionCompat under an obfuscated name: the platform session and the view it belongs to.
package unnamed;

import android.view.View;

public final class gu2 {
    public final Object session;
    public final View view;

    /** unused and variant are the merged class's flag and kind, which this form ignores. */
    public gu2(Object session, View view, boolean unused, int variant) {
        this.session = session;
        this.view = view;
    }
}
