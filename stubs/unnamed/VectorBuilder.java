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

    public VectorIcon build() {
        return d();
    }
}
