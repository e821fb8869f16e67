/*
 * Builds a cm4 from a bm4 source and op6 operators, adding nothing.
 */
package unnamed;

public final class OperatorChain extends cm4 {
    public OperatorChain(bm4 source, op6[] operators) {
        super(source, operators);
    }
}
