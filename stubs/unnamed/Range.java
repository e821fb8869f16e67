// Stand-in for the LaTeX renderer's source range of a token (not served here); its members are not
// called.
package unnamed;

public final class Range {
}
