// Stand-in for Compose's Arrangement.Horizontal under an obfuscated name (jf1.b is Start).
package unnamed;

public class fq {
}
