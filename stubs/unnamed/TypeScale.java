// Stand-in for Material's Typography: the body style.
package unnamed;

public class TypeScale {
    public final TextAppearance bodyStyle = new TextAppearance();
}
