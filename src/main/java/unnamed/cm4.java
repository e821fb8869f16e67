package unnamed;

/** A source with the operators applied to it in order. */
public class cm4 {
    public final bm4 source;
    public final op6[] operators;

    public cm4(bm4 source, op6[] operators) {
        this.source = source;
        this.operators = operators;
    }
}
