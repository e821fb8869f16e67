// Stand-in for a Compose modifier element under an obfuscated name.
package unnamed;

public class w72 {
}
