/*
 * Extends us0 with one evaluate method that takes a qe1 and returns Object.
 */
package unnamed;

public interface Evaluator extends us0 {
    Object evaluate(qe1 continuation);
}
