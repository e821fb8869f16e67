// Stand-in for a MathML menclose notation enum under an obfuscated name, in its ordinal order.
package unnamed;

public enum q73 {
    LONGDIV, ACTUARIAL, BOX, ROUNDEDBOX, CIRCLE, LEFT, RIGHT, TOP, BOTTOM, UPDIAGONALSTRIKE,
    DOWNDIAGONALSTRIKE, VERTICALSTRIKE, HORIZONTALSTRIKE, MADRUWB, UPDIAGONALARROW, PHASORANGLE
}
