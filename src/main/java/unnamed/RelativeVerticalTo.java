/*
 * Value-style path command for a relative vertical move; it holds one float dy and passes 3 to the
 * ok4 constructor. Equality, hash and text form depend on dy alone.
 */
package unnamed;

public final class RelativeVerticalTo extends ok4 {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeVerticalTo)) {
         return false;
      } else {
         RelativeVerticalTo that = (RelativeVerticalTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Float.hashCode, so equal objects hash alike.
         return Float.compare(this.dy, that.dy) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.dy);
   }

   @Override
   public String toString() {
      return "RelativeVerticalTo(dy=" + this.dy + ')';
   }
}
