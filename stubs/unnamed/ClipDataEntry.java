// Stand-in for Compose's ClipEntry under a renamed name: the platform's ClipData.
package unnamed;

import android.content.ClipData;

public final class ClipDataEntry {
    public final ClipData clipData;

    public ClipDataEntry(ClipData clipData) {
        this.clipData = clipData;
    }
}
