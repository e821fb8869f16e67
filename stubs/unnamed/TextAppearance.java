// Stand-in for Compose's TextStyle: text here has no size or font.
package unnamed;

public class TextAppearance {
}
