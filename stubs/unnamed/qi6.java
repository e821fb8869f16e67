// Stand-in for Compose's TextStyle under an obfuscated name; TextAppearance holds it.
package unnamed;

public class qi6 extends TextAppearance {
}
