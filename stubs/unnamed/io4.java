// Stand-in for a library value under an obfuscated name that LabelMapper kind 22 passes through.
package unnamed;

public class io4 {
}
