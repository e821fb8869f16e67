// Stand-in for androidx.core's ViewCompat API 29 shim under an obfuscated name: a is the view's content capture session.
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ym {
    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}
