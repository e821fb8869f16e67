/*
 * Immutable holder for a frame's stream id, its end-of-stream flag and its payload bytes, with the
 * array stored exactly as it was passed in.
 */
package unnamed;

public final class DataFrame {
  public final byte[] payload;
  public final boolean endStream;

  public final int streamId;

  public DataFrame(int streamId, boolean endStream, byte[] payload) {
    this.streamId = streamId;
    this.payload = payload;
    this.endStream = endStream;
  }
}
