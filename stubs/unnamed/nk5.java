// Stand-in for a library type under an obfuscated name (a field type of ExtendedPlaybackState); its
// members are not called.
package unnamed;

public class nk5 {
}
