// Stand-in for a library base class under an obfuscated name (ExtendedPlaybackState extends it); its
// members aren't called.
package unnamed;

public class al1 {
}
