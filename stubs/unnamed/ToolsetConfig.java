// Stand-in for Compose's ColorScheme under a renamed name: dataSpec is the error colour.
package unnamed;

public class ToolsetConfig {
    public final Object dataSpec = 0xFFB3261EL;
}
