// Stand-in for a progress scheduler under a renamed name: the progress reported in a phase, done
// once it reaches its total, and the listener told so.
package unnamed;

public class TaskScheduler {
    public final long total;
    public Listener listener;
    private long progress;

    public TaskScheduler(long total) {
        this.total = total;
    }

    public void update(ScrollPhase phase, long progress) {
        this.progress = progress;
    }

    public Object current() {
        return progress;
    }

    public boolean isDone(Object progress) {
        return (Long) progress >= total;
    }
}
