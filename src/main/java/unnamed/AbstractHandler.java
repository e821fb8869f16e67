/*
 * Declares an abstract base that implements gm3 and adds no members.
 */
package unnamed;

public abstract class AbstractHandler implements gm3 {
}
