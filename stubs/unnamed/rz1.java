// Stand-in for media3's ExoPlayerImpl under an obfuscated name, with the player state that BindingStore's period lookup reads.
package unnamed;

public abstract class rz1 implements bp4 {
    /** getCurrentTimeline. */
    public abstract kk6 l();

    /** getCurrentPeriodIndex. */
    public abstract int i();

    /** isPlayingAd. */
    public abstract boolean y();

    /** getContentPosition, in milliseconds. */
    public abstract long j();

    /** getCurrentAdGroupIndex. */
    public abstract int f();

    /** getCurrentAdIndexInAdGroup. */
    public abstract int g();
}
