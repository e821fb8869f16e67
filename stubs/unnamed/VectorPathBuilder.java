// Stand-in for Compose's PathBuilder under a renamed name: dj2 holds the members and records the commands.
package unnamed;

import java.util.ArrayList;

public final class VectorPathBuilder extends dj2 {
    /** The recorded commands. */
    public final ArrayList<String> nodes = m;

    public VectorPathBuilder(int defaults, boolean unused) {
        super(defaults, unused);
    }

    public void close() {
        m();
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        n(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        o(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void horizontalLineTo(float x) {
        q(x);
    }

    public void horizontalLineToRelative(float dx) {
        r(dx);
    }

    public void lineTo(float x, float y) {
        s(x, y);
    }

    public void lineToRelative(float dx, float dy) {
        t(dx, dy);
    }

    public void moveTo(float x, float y) {
        u(x, y);
    }

    public void verticalLineToRelative(float dy) {
        z(dy);
    }

    /** arcToRelative with no rotation and a small arc. */
    public void arcToRelative(float rx, float ry, float dx, float dy, boolean sweep) {
        nodes.add(new ArcNode(rx, ry, 0.0F, false, sweep, dx, dy).toString().toLowerCase());
    }
}
