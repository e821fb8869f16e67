// Stand-in for Compose's DrawScope under a renamed name; nothing is drawn here (the screen is text),
// so a line drawn goes nowhere.
package unnamed;

public class PaintScope {
    /** drawLine$default: colour, start and end offsets (x high, y low 32 bits), stroke width. */
    public static void drawLine(PaintScope scope, long color, long start, long end, float strokeWidth, int cap, int flags) {
    }
}
