// Stand-in for a library value under an obfuscated name, mapped by LabelMapper kind 10 to a new c7.
package unnamed;

public class qa1 {
}
