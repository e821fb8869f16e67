// Stand-in for Compose's DragAndDropTarget under a renamed name: a drag's phases as it reaches a target.
package unnamed;

public interface DragAndDropTarget {
    void onEntered(DragEventWrapper event);

    void onMoved(DragEventWrapper event);

    void onExited(DragEventWrapper event);

    boolean onDrop(DragEventWrapper event);

    void onEnded(DragEventWrapper event);
}
