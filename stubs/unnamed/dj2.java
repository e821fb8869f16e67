// Stand-in for Compose's PathBuilder under an obfuscated name: records each path command as text.
package unnamed;

import java.util.ArrayList;

public class dj2 {
    /** The recorded commands. */
    public final ArrayList<String> m = new ArrayList<>();

    public dj2(int defaults, boolean unused) {
    }

    private void add(String command, float... values) {
        StringBuilder out = new StringBuilder(command);
        for (float v : values) {
            out.append(' ').append(v);
        }
        m.add(out.toString());
    }

    /** close */
    public void m() {
        add("Z");
    }

    /** curveTo */
    public void n(float x1, float y1, float x2, float y2, float x3, float y3) {
        add("C", x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative */
    public void o(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add("c", dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** horizontalLineTo */
    public void q(float x) {
        add("H", x);
    }

    /** horizontalLineToRelative */
    public void r(float dx) {
        add("h", dx);
    }

    /** lineTo */
    public void s(float x, float y) {
        add("L", x, y);
    }

    /** lineToRelative */
    public void t(float dx, float dy) {
        add("l", dx, dy);
    }

    /** moveTo */
    public void u(float x, float y) {
        add("M", x, y);
    }

    /** reflectiveCurveTo */
    public void v(float x2, float y2, float x3, float y3) {
        add("S", x2, y2, x3, y3);
    }

    /** reflectiveCurveToRelative */
    public void w(float dx2, float dy2, float dx3, float dy3) {
        add("s", dx2, dy2, dx3, dy3);
    }

    /** verticalLineTo */
    public void y(float y) {
        add("V", y);
    }

    /** verticalLineToRelative */
    public void z(float dy) {
        add("v", dy);
    }
}
