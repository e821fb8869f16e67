// Stand-in for a holder whose value a lambda hands back.
package unnamed;

public class ValueCarrier {
    public Object value;
}
