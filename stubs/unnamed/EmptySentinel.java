// Stand-in for Composer.Companion.Empty under a renamed name; ComposeSentinels.EMPTY is one.
package unnamed;

public class EmptySentinel extends Sentinel {
}
