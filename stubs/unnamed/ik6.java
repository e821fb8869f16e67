// Stand-in for media3's Timeline.Period under an obfuscated name: e is positionInWindowUs, b the ad group after a position.
package unnamed;

public abstract class ik6 {
    public long e;

    /** getAdGroupIndexAfterPositionUs. */
    public abstract int b(long positionUs);
}
