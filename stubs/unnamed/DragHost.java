// Stand-in for Compose's content receiver node under a renamed name: its delegate gets a drag's
// phases and the dropped content (handleDrop gives back what it did not consume).
package unnamed;

public final class DragHost {
    public final Delegate delegate;

    public DragHost(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void enter();

        void move();

        void exit();

        void end();

        Object handleDrop(DragTargetEventWrapper content);
    }
}
