// Stand-in for Compose's FontWeight under the name FontWeights.
package unnamed;

public final class FontWeights {
    public static final FontWeights NORMAL = new FontWeights(400);
    public static final FontWeights MEDIUM = new FontWeights(500);
    public static final FontWeights SEMI_BOLD = new FontWeights(600);
    public static final FontWeights semiBold = SEMI_BOLD;
    public final int weight;

    public FontWeights(int weight) {
        this.weight = weight;
    }
}
