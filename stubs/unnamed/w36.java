// Stand-in for a Compose state value under an obfuscated name (StateHolder2 holds one); it carries nothing here.
package unnamed;

public class w36 {
}
