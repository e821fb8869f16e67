// Stand-in for Compose's ImageVector.Builder under an obfuscated name: collects paths, builds a qq2.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class oq2 {
    private final String name;
    private final boolean autoMirror;
    private final List<List<String>> paths = new ArrayList<>();

    public oq2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.autoMirror = autoMirror;
    }

    /** addPath: the path's commands with its fill. */
    public static void c(oq2 builder, List<String> pathData, int fillType, n06 fill) {
        builder.paths.add(new ArrayList<>(pathData));
    }

    /** build */
    public qq2 d() {
        return new qq2(name, autoMirror, paths);
    }
}
