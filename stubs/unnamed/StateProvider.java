// Stand-in for Compose's ModifierLocalReadScope/provider under a renamed name: gives a value.
package unnamed;

public interface StateProvider {
    Object get();

    /** androidx.savedstate's SavedStateProvider.saveState: its value, as a bundle. */
    default android.os.Bundle saveState() {
        Object value = get();
        return value instanceof android.os.Bundle ? (android.os.Bundle) value : new android.os.Bundle();
    }
}
