/*
 * Base Comparator whose reversedOrder wraps this instance in a ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {
   public AbstractComparator() {
   }

   public AbstractComparator(int unused) {
   }

   public AbstractComparator reversedOrder() {
      return new ReversedComparator(this);
   }
}
