// Stand-in for a progress listener under a renamed name: told when a task is done.
package unnamed;

public interface Listener {
    void dispatch(int event);

    /** Forgets a task's entry (SwitchFunction 20, before the task starts). */
    default void remove(Object key) {
    }
}
