/*
 * Draws a row of up to three styled segments from left to right: an optional prefix, a main
 * segment and an optional suffix. Each segment starts after the width of the one before it, and
 * all sit on the baseline y plus offset. e receives the drawing scope, the starting x and the y,
 * sends every draw to MessageFormatter.drawSegment and returns dt6.a. Both kind values run the
 * same steps.
 */
package unnamed;

public final class PathSegmentDrawer implements yb2 {
    public final int kind;
    public final FlowRef prefix;
    public final float offset;
    public final FlowRef main;
    public final FlowRef suffix;

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        dt6 unit = dt6.a;
        FlowRef suffix = this.suffix;
        FlowRef main = this.main;
        float offset = this.offset;
        FlowRef prefix = this.prefix;
        ls1 scope = (ls1) p1;
        Float start = (Float) p2;
        switch (kind) {
            case 0:
                {
                    // x advances by the width of each drawn segment. For example, a start of 10
                    // with a prefix of width 20 draws main at 30, and a main of width 50 then puts
                    // the suffix at 80.
                    float x = start;
                    float y = (Float) p3;
                    if (prefix != null) {
                        yb2 content = prefix.content;
                        MessageFormatter.drawSegment(y + offset, prefix.style, content, scope, start);
                        x += prefix.width;
                    }
                    yb2 content = main.content;
                    Float mainStart = x;
                    // Main and suffix use this baseline and the prefix uses the same sum, so
                    // offset shifts the whole row vertically.
                    float baseline = y + offset;
                    MessageFormatter.drawSegment(baseline, main.style, content, scope, mainStart);
                    float end = x + main.width;
                    // A null suffix ends the row after the main segment without drawing anything
                    // more.
                    if (suffix != null) {
                        yb2 suffixContent = suffix.content;
                        Float suffixStart = end;
                        MessageFormatter.drawSegment(baseline, suffix.style, suffixContent, scope, suffixStart);
                    }
                    return unit;
                }
            default:
                {
                    float x = start;
                    float y = (Float) p3;
                    if (prefix != null) {
                        yb2 content = prefix.content;
                        MessageFormatter.drawSegment(y + offset, prefix.style, content, scope, start);
                        x += prefix.width;
                    }
                    yb2 content = main.content;
                    Float mainStart = x;
                    float baseline = y + offset;
                    MessageFormatter.drawSegment(baseline, main.style, content, scope, mainStart);
                    float end = x + main.width;
                    if (suffix != null) {
                        yb2 suffixContent = suffix.content;
                        Float suffixStart = end;
                        MessageFormatter.drawSegment(baseline, suffix.style, suffixContent, scope, suffixStart);
                    }
                    return unit;
                }
        }
    }

    public PathSegmentDrawer(FlowRef prefix, float offset, FlowRef main, FlowRef suffix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
        this.offset = offset;
        this.main = main;
        this.suffix = suffix;
    }
}
