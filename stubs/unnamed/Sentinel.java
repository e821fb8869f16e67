// Stand-in for the Compose runtime's marker of an empty slot.
package unnamed;

public class Sentinel {
}
