// Stand-in for Material's Typography: the body style.
package unnamed;

public final class TypeScale {
    public final TextAppearance bodyStyle = new TextAppearance();
}
