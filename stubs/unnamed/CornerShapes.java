// Stand-in for Compose's RoundedCornerShape: a shape is its corner radius here.
package unnamed;

public final class CornerShapes {
    public final float radius;

    private CornerShapes(float radius) {
        this.radius = radius;
    }

    public static CornerShapes rounded(float radius) {
        return new CornerShapes(radius);
    }
}
