// Stand-in for a rule line's style under a renamed name: its colour (ARGB in the high 32 bits).
package unnamed;

public final class LineStyle {
    public final long color;

    public LineStyle(long color) {
        this.color = color;
    }
}
