// Stand-in for Compose's PathNode.ArcTo under the name ArcNode: an arc command, as text.
package unnamed;

public final class ArcNode {
    private final String command;

    public ArcNode(float rx, float ry, float theta, boolean largeArc, boolean sweep, float x, float y) {
        command = "A " + rx + " " + ry + " " + theta + " " + (largeArc ? 1 : 0) + " " + (sweep ? 1 : 0) + " " + x + " " + y;
    }

    @Override
    public String toString() {
        return command;
    }
}
