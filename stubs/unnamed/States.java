// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class States {
    public static StateHolder mutable(Object initial) {
        return new y24(initial);
    }
}
