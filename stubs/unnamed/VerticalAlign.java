// Stand-in for Compose's Alignment.Vertical under the name VerticalAlign.
package unnamed;

public class VerticalAlign {
}
