// Stand-in for the owner of a Compose retained-values store.
package unnamed;

public class StoreOwner {
    /** Holds the store. */
    public static final class Holder {
        public Object store;
    }

    public final Holder holder = new Holder();

    /** The view models kept for this owner. */
    public final androidx.lifecycle.ViewModelStore viewModelStore = new androidx.lifecycle.ViewModelStore();
}
