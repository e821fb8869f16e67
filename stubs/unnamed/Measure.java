// Stand-in for Compose's AlignmentLine under a renamed name.
package unnamed;

public final class Measure {
}
