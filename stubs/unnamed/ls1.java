// Stand-in for Compose's DrawScope under an obfuscated name; nothing is drawn here.
package unnamed;

public class ls1 {
}
