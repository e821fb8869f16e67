// Stand-in for Compose's ImageVector.Builder under a renamed name: oq2 holds the members.
package unnamed;

import java.util.List;

public class VectorBuilder extends oq2 {
    public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults);
    }

    public static void addPath(VectorBuilder builder, List<String> pathData, int fillType, SolidFill fill) {
        c(builder, pathData, fillType, fill);
    }

    /** addPath with its fill and stroke (no stroke drawn here): the path's commands with its fill. */
    public VectorBuilder addPath(float fillAlpha, float strokeAlpha, float strokeLineWidth, float strokeLineMiter, float trimPathStart,
            float trimPathEnd, float trimPathOffset, int fillType, int strokeLineCap, int strokeLineJoin, SolidFill fill, Object stroke,
            String name, List<String> pathData) {
        c(this, pathData, fillType, fill);
        return this;
    }

    /** addGroup: a group's transform and clip, which nothing draws here. */
    public VectorBuilder addGroup(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translationX,
            float translationY, List<String> clipPathData) {
        return this;
    }

    public VectorIcon build() {
        return d();
    }
}
