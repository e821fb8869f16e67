// Stand-in for the owner of a Compose retained-values store.
package unnamed;

public class StoreOwner {
    /** Holds the store. */
    public static final class Holder {
        public Object store;
    }

    public final Holder holder = new Holder();
}
