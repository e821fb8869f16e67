// Stand-in for a progress listener under a renamed name: told when a task is done.
package unnamed;

public interface Listener {
    void dispatch(int event);
}
