// Stand-in for Compose's ClipMetadata under a renamed name: the platform's ClipDescription.
package unnamed;

import android.content.ClipDescription;

public final class ClipDescriptionEntry {
    public final ClipDescription clipDescription;

    public ClipDescriptionEntry(ClipDescription clipDescription) {
        this.clipDescription = clipDescription;
    }
}
