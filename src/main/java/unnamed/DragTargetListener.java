/*
 * Adapts drag-and-drop target callbacks to a host's delegate. Enter, move, exit and end are
 * forwarded with the event ignored. A drop first goes to the drop handler, then is rebuilt from
 * the platform DragEvent's clip data and clip description into a DragTargetEventWrapper for the
 * delegate. The host and handler are fixed at construction and shared by every callback.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;

public final class DragTargetListener implements DragAndDropTarget {
    public final DragHost host;
    public final DropHandler dropHandler;

    public DragTargetListener(DragHost dragHost, DropHandler dropHandler) {
        this.host = dragHost;
        this.dropHandler = dropHandler;
    }

    @Override // unnamed.DragAndDropTarget
    public final void onEnded(DragEventWrapper dragEventWrapper) {
        this.host.delegate.end();
    }

    @Override // unnamed.DragAndDropTarget
    public final boolean onDrop(DragEventWrapper dragEventWrapper) {
        // The drop handler runs before the delegate, so it sees the raw wrapper first.
        this.dropHandler.invoke(dragEventWrapper);
        DragEvent dragEvent = dragEventWrapper.dragEvent;
        ClipData clipData = dragEvent.getClipData();
        ClipDataEntry clipDataEntry = new ClipDataEntry(clipData);
        ClipDescription clipDescription = dragEvent.getClipDescription();
        ClipDescriptionEntry clipDescriptionEntry = new ClipDescriptionEntry(clipDescription);
        // A fresh wrapper is built for each drop, so the identity check below can tell whether the
        // delegate handed this same object back.
        DragTargetEventWrapper dragTargetEventWrapper = new DragTargetEventWrapper(clipDataEntry, clipDescriptionEntry, 1, null);
        Object handleDrop = this.host.delegate.handleDrop(dragTargetEventWrapper);
        // True when the delegate returned a different event than the one passed in
        return !(dragTargetEventWrapper == handleDrop);
    }

    @Override // unnamed.DragAndDropTarget
    public final void onExited(DragEventWrapper dragEventWrapper) {
        this.host.delegate.exit();
    }

    @Override // unnamed.DragAndDropTarget
    public final void onMoved(DragEventWrapper dragEventWrapper) {
        this.host.delegate.move();
    }

    @Override // unnamed.DragAndDropTarget
    public final void onEntered(DragEventWrapper dragEventWrapper) {
        this.host.delegate.enter();
    }
}
