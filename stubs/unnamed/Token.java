// Stand-in for the LaTeX renderer's token (not served here): a token knows its source range and
// can be copied to another.
package unnamed;

public abstract class Token {
    public abstract Range getRange();

    public abstract Token withRange(Range range);
}
