// Stand-in for Compose's ImageVector under an obfuscated name: a named icon and its recorded paths.
package unnamed;

import java.util.List;

public final class qq2 extends VectorIcon {
    public final String name;
    public final boolean autoMirror;
    /** Each path's commands, as PathBuilder recorded them; nothing draws them. */
    public final List<List<String>> paths;

    public qq2(String name, boolean autoMirror, List<List<String>> paths) {
        this.name = name;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }
}
