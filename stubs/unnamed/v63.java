// Stand-in under an obfuscated name for the cell text style that MarkdownTable hands on to its
// cells (wn3.d); text here has no style, so nothing reads it.
package unnamed;

public final class v63 {
}
