/*
 * Immutable snapshot of a back-gesture event. The constructor copies the touch position, progress,
 * swipe edge and frame time out of a BackEventInfo, and toString prints them under the label
 * BackEventCompat.
 */
package unnamed;

public final class BackEventData {
   public final int swipeEdge;
   public final float progress;
   public final long frameTimeMillis;
   public final float touchX;
   public final float touchY;

   public BackEventData(BackEventInfo event) {
      super();
      // All five values are primitives copied into locals and then into final fields, so later
      // changes to the source event's fields are not seen by this snapshot.
      float touchX = event.touchX;
      float touchY = event.touchY;
      float progress = event.progress;
      int swipeEdge = event.swipeEdge;
      long frameTimeMillis = event.frameTimeMillis;
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
      this.frameTimeMillis = frameTimeMillis;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BackEventCompat(touchX=");
      builder.append(this.touchX);
      builder.append(", touchY=");
      builder.append(this.touchY);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", swipeEdge=");
      builder.append(this.swipeEdge);
      builder.append(", frameTimeMillis=");
      builder.append(this.frameTimeMillis);
      builder.append(')');
      return builder.toString();
   }
}
