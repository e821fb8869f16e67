// Stand-in for the Compose runtime's recompose scope under an obfuscated name: d is its update block.
package unnamed;

public final class j55 {
    public xb2 d;
}
