// Stand-in for media3's MediaItem under an obfuscated name: b is its local configuration.
package unnamed;

public class ts3 {
    public qs3 b;
}
