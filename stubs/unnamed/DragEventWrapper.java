// Stand-in for Compose's DragAndDropEvent under a renamed name: the platform's DragEvent.
package unnamed;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent dragEvent;

    public DragEventWrapper(DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }
}
