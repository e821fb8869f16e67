// Stand-in for a Compose node whose scheduled work a posted lambda runs.
package unnamed;

public interface ScheduledNode {
    void runScheduled();
}
