// Stand-in for media3's MediaItem under the name PositionInfo uses: a ts3, which holds its members.
package unnamed;

public class MediaItem extends ts3 {
}
