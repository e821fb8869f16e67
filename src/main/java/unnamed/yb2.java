/*
 * Extends tb2 with a three-argument method e that returns an Object.
 */
package unnamed;

public interface yb2
extends tb2 {
    Object e(Object p1, Object p2, Object p3);
}
