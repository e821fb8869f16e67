// Stand-in for media3's MediaItem.LocalConfiguration under an obfuscated name.
package unnamed;

public class qs3 {
}
