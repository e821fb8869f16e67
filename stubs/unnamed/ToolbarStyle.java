// Stand-in for Compose's Typography under a renamed name: k is the body text's style.
package unnamed;

public class ToolbarStyle {
    public final Object k = "bodyMedium";
}
