/*
 * Plain mutable holder extending al1; it declares six public fields and no behaviour.
 */
package unnamed;

public final class ExtendedPlaybackState extends al1 {
   public rk5 state;
   public long timestamp;
   public oj5 input;
   public x86 clock;
   public nk5 reader;
   public ok5 writer;
}
