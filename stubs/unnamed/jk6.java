// Stand-in for media3's Timeline.Window under an obfuscated name: b is its media item.
package unnamed;

public class jk6 {
    public ts3 b;
}
