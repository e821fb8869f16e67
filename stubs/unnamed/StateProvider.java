// Stand-in for Compose's ModifierLocalReadScope/provider under a renamed name: gives a value.
package unnamed;

public interface StateProvider {
    Object get();
}
