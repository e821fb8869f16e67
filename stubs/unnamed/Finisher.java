// Stand-in for a task's completion under a renamed name.
package unnamed;

public interface Finisher {
    void finish();
}
