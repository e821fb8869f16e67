// Stand-in for Material3's color scheme functions under a renamed name: create is lightColorScheme
// with its defaults masks, defaults the local that provides the scheme (its default made by
// ValueFactory's kind 26). This stand-in draws nothing, so a scheme only keeps its colors.
package unnamed;

import java.util.Arrays;

public final class FlagBits {
    /** The scheme's colors, in the order create takes them. */
    public final long[] colors;
    /** The local that provides the scheme; its default is ValueFactory's kind 26. */
    public static final StateFlowFactory defaults = new StateFlowFactory(() -> new ValueFactory(26).get());

    private FlagBits(long[] colors) {
        this.colors = colors;
    }

    /** The colors, then the two masks of the parameters left to their defaults. */
    public static FlagBits create(long... colorsAndMasks) {
        return new FlagBits(Arrays.copyOf(colorsAndMasks, colorsAndMasks.length - 2));
    }
}
