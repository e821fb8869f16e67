// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class States {
    public static StateHolder mutable(Object initial) {
        return new MutableValue(initial);
    }
}
