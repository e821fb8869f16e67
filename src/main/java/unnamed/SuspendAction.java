/*
 * Single-method interface: run takes an ActionScope and a ContinuationRef and returns an Object.
 */
package unnamed;

public interface SuspendAction {
    Object run(ActionScope actionScope, ContinuationRef continuation);
}
